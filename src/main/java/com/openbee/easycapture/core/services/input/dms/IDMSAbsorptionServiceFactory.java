/*
 * Builds the DMS absorption service bound to a given host context.
 */
package com.openbee.easycapture.core.services.input.dms;

import com.openbee.easycapture.context.HostContext;

public interface IDMSAbsorptionServiceFactory {

    IDMSAbsorptionService create(HostContext hostContext);
}
