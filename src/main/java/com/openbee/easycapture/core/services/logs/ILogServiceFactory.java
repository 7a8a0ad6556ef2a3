/*
 * Builds the log service bound to a given host context.
 */
package com.openbee.easycapture.core.services.logs;

import com.openbee.easycapture.context.HostContext;

public interface ILogServiceFactory {

    ILogService create(HostContext hostContext);
}
