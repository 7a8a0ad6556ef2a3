package com.openbee.easycapture.core.services.output;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.users.OBUser;
import java.util.List;
import javax.inject.Inject;

public class ManageOutputService implements IManageOutputService {

    private final HostContext hostContext;

    @Inject
    public ManageOutputService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public List<ApplicationOutput> getOutputMethods() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean canValidate() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void fillOutputInformation(DocumentBean bean, OBUser user) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void sendOutput(DocumentBean bean, OBUser user, boolean retry, boolean synchronous) {
        throw new UnsupportedOperationException();
    }
}
