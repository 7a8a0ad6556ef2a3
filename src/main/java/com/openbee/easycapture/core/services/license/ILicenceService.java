/*
 * Contract for a host's licences: reading them with the machine id, and activating a key, which
 * can fail with the licence server's exceptions. It also charges one document against the stored
 * licences, with the result telling whether one had room.
 */
package com.openbee.easycapture.core.services.license;

import com.openbee.common.license.qlm.exception.QLMInvalidLicenceException;
import com.openbee.common.license.qlm.exception.QLMInvalidSignatureException;
import com.openbee.common.license.qlm.exception.QLMNetworkException;
import com.openbee.common.license.qlm.exception.QLMParseException;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.licence.LicenceInfo;
import com.openbee.easycapture.core.model.licence.LicencesInfo;
import com.openbee.easycapture.core.model.users.OBUser;

public interface ILicenceService {

    LicencesInfo getLicencesInfo();

    LicenceInfo addNewLicence(String activationKey, OBUser user)
            throws QLMInvalidLicenceException, QLMNetworkException, QLMInvalidSignatureException, QLMParseException;

    boolean countBeanInLicence(DocumentBean bean);
}
