package com.openbee.easycapture.core.services.license;

import com.openbee.common.license.qlm.exception.QLMInvalidLicenceException;
import com.openbee.common.license.qlm.exception.QLMInvalidSignatureException;
import com.openbee.common.license.qlm.exception.QLMNetworkException;
import com.openbee.common.license.qlm.exception.QLMParseException;
import com.openbee.easycapture.core.model.licence.LicenceInfo;

/**
 * The licence server (QLM), which grants licences to activation keys.
 */
public interface ILicenceServer {

    /**
     * Activates the key for the machine; returns the licence granted.
     */
    LicenceInfo activate(String activationKey, String machineID)
            throws QLMInvalidLicenceException, QLMNetworkException, QLMInvalidSignatureException, QLMParseException;
}
