package com.openbee.easycapture.core.services.corporate.thirdpart;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.part.ThirdPart;
import javax.inject.Inject;

public class ThirdPartService implements IThirdPartService {

    private final HostContext hostContext;

    @Inject
    public ThirdPartService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public ThirdPart getThirdPartById(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveThirdPart(ThirdPart thirdPart) {
        throw new UnsupportedOperationException();
    }
}
