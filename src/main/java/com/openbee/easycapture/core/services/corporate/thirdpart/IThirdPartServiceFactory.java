/*
 * Creates a third part service bound to one host context.
 */
package com.openbee.easycapture.core.services.corporate.thirdpart;

import com.openbee.easycapture.context.HostContext;

public interface IThirdPartServiceFactory {

    IThirdPartService create(HostContext hostContext);
}
