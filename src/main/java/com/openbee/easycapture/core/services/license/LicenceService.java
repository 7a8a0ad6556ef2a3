package com.openbee.easycapture.core.services.license;

import com.google.inject.assistedinject.Assisted;
import com.openbee.common.license.qlm.exception.QLMInvalidLicenceException;
import com.openbee.common.license.qlm.exception.QLMInvalidSignatureException;
import com.openbee.common.license.qlm.exception.QLMNetworkException;
import com.openbee.common.license.qlm.exception.QLMParseException;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.licence.LicenceInfo;
import com.openbee.easycapture.core.model.licence.LicencesInfo;
import com.openbee.easycapture.core.model.users.OBUser;
import javax.inject.Inject;

public class LicenceService implements ILicenceService {

    private final HostContext hostContext;

    @Inject
    public LicenceService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public LicencesInfo getLicencesInfo() {
        throw new UnsupportedOperationException();
    }

    @Override
    public LicenceInfo addNewLicence(String activationKey, OBUser user) throws QLMInvalidLicenceException, QLMNetworkException, QLMInvalidSignatureException, QLMParseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean countBeanInLicence(DocumentBean bean) {
        throw new UnsupportedOperationException();
    }
}
