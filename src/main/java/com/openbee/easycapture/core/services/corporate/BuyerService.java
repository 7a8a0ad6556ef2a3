package com.openbee.easycapture.core.services.corporate;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.part.Buyer;
import javax.inject.Inject;

public class BuyerService implements IBuyerService {

    private final HostContext hostContext;

    @Inject
    public BuyerService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public Buyer getBuyerByID(String id) {
        throw new UnsupportedOperationException();
    }
}
