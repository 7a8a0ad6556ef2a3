package com.openbee.easycapture.core.services.general;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.general.AppInformation;
import com.openbee.easycapture.core.model.output.StandardOutput;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

public class AppInformationService implements IAppInformationService {

    private final HostContext hostContext;

    @Inject
    public AppInformationService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public Map<String, Object> getInfoServer() {
        throw new UnsupportedOperationException();
    }

    @Override
    public AppInformation getAppInformation() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void save(AppInformation appInformation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<StandardOutput> getAndVerifyStandardOuputs() {
        throw new UnsupportedOperationException();
    }
}
