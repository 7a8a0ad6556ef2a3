/*
 * Builds the application information service bound to a given host context.
 */
package com.openbee.easycapture.core.services.general;

import com.openbee.easycapture.context.HostContext;

public interface IAppInformationServiceFactory {

    IAppInformationService create(HostContext hostContext);
}
