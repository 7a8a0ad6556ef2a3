package com.openbee.easycapture.core.facade.bean;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.users.OBUser;
import javax.inject.Inject;

public class InvoiceWorkflowFacade implements IInvoiceWorkflowFacade {

    private final HostContext hostContext;

    @Inject
    public InvoiceWorkflowFacade(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public boolean isLocked(String idBean, OBUser user, boolean forceReinterpret) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void lockForUser(String idBean, OBUser user, String sessionID, boolean forceReinterpret) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentBean unlockForUser(String idBean, String sessionID, boolean force, OBUser user) {
        throw new UnsupportedOperationException();
    }
}
