package com.openbee.easycapture.core.services.dms;

import com.openbee.easycapture.context.HostContext;

public interface IDMSServiceFactory {

    /**
     * The host's DMS service, or null when the host's configuration does not enable the DMS output.
     */
    IDMSService create(HostContext hostContext);
}
