/*
 * Creates the output management service bound to one host's context, for injection with assisted
 * parameters.
 */
package com.openbee.easycapture.core.services.output;

import com.openbee.easycapture.context.HostContext;

public interface IManageOutputServiceFactory {

    IManageOutputService create(HostContext hostContext);
}
