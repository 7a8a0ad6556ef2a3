/*
 * Builds an account entry service bound to the given host context.
 */
package com.openbee.easycapture.core.services.accounting;

import com.openbee.easycapture.context.HostContext;

public interface IAccountEntryServiceFactory {

    IAccountEntryService create(HostContext hostContext);
}
