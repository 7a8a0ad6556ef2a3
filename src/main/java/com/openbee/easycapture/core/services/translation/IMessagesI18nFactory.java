/*
 * Creates the message lookup bound to one host's context.
 */
package com.openbee.easycapture.core.services.translation;

import com.openbee.easycapture.context.HostContext;

public interface IMessagesI18nFactory {

    IMessagesI18n create(HostContext hostContext);
}
