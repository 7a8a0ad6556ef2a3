/*
 * Builds the licence service bound to a given host context.
 */
package com.openbee.easycapture.core.services.license;

import com.openbee.easycapture.context.HostContext;

public interface ILicenceServiceFactory {

    ILicenceService create(HostContext hostContext);
}
