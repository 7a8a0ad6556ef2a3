package com.openbee.easycapture.core.services.input.dms;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.input.DMSFolderInputWay;
import java.util.Map;
import javax.inject.Inject;

public class DMSAbsorptionService implements IDMSAbsorptionService {

    private final HostContext hostContext;

    @Inject
    public DMSAbsorptionService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public Map<DMSFolderInputWay, Integer> getNBDocumentsToAbsorb(String idBuyer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int absorb(DMSFolderInputWay inputWay) {
        throw new UnsupportedOperationException();
    }
}
