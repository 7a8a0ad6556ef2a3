package com.openbee.easycapture.core.services.dms;

import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.configuration.ApplicationOutput;

import javax.inject.Singleton;

@Singleton
public class DMSServiceFactory implements IDMSServiceFactory {

    @Override
    public IDMSService create(HostContext hostContext) {
        if (!hostContext.getHostConfiguration().isOutputEnabled(ApplicationOutput.DMS)) {
            return null;
        }
        return new DMSService(hostContext);
    }
}
