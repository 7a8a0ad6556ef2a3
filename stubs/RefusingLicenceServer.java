/*
 * Stand-in for the licence server (QLM), which is not in these sources. It refuses every activation
 * key, so no licence is ever granted: the document limit stays in force unless a test stores a
 * licence itself.
 */

import com.openbee.common.license.qlm.exception.QLMInvalidLicenceException;
import com.openbee.easycapture.core.model.licence.LicenceInfo;
import com.openbee.easycapture.core.services.license.ILicenceServer;

public class RefusingLicenceServer implements ILicenceServer {

    @Override
    public LicenceInfo activate(String activationKey, String machineID) throws QLMInvalidLicenceException {
        throw new QLMInvalidLicenceException("Activation key refused: " + activationKey);
    }
}
