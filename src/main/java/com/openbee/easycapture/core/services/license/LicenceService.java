/*
 * Manages the host's licences. It lists the stored ones with this machine's id, activates new keys
 * through the licence server, and charges documents against the stored licences. Activation and
 * counting both write through the licence DAO built for the host, and counting locks that DAO
 * object.
 */
package com.openbee.easycapture.core.services.license;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.common.license.qlm.exception.QLMInvalidLicenceException;
import com.openbee.common.license.qlm.exception.QLMInvalidSignatureException;
import com.openbee.common.license.qlm.exception.QLMNetworkException;
import com.openbee.common.license.qlm.exception.QLMParseException;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.licence.LicenceDAO;
import com.openbee.easycapture.core.dao.licence.LicenceDAOFactory;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.licence.LicenceInfo;
import com.openbee.easycapture.core.model.licence.LicencesInfo;
import com.openbee.easycapture.core.model.users.OBUser;

public class LicenceService implements ILicenceService {

    private final HostContext hostContext;
    private final ILicenceServer licenceServer;
    private final LicenceDAO licenceDAO;

    @Inject
    public LicenceService(@Assisted HostContext hostContext, ILicenceServer licenceServer,
                          LicenceDAOFactory licenceDAOFactory) {
        this.hostContext = hostContext;
        this.licenceServer = licenceServer;
        this.licenceDAO = licenceDAOFactory.create(hostContext);
    }

    @Override
    public LicencesInfo getLicencesInfo() {
        return new LicencesInfo(hostContext.getUidcomputer(), licenceDAO.getAll());
    }

    /**
     * Asks the licence server for the key and stores the licence it grants; null when it refuses
     * the key.
     */
    @Override
    public LicenceInfo addNewLicence(String activationKey, OBUser user)
            throws QLMNetworkException, QLMInvalidSignatureException, QLMParseException {
        try {
            // The key is activated for this machine's id, and whatever the DAO's save returns is
            // given back. Network, signature and parse errors reach the caller.
            return licenceDAO.save(licenceServer.activate(activationKey, hostContext.getUidcomputer()));
        } catch (QLMInvalidLicenceException e) {
            return null;
        }
    }

    /**
     * Counts the document in the first stored licence that still has room for it; false when none
     * has.
     */
    @Override
    public boolean countBeanInLicence(DocumentBean bean) {
        // Callers locking the same DAO object run one at a time, so the countDocument check and
        // the save of that licence are not interleaved between them.
        synchronized (licenceDAO) {
            // Licences are tried in the order getAll returns them, and only the one that accepts
            // the document is saved.
            for (LicenceInfo licence : licenceDAO.getAll()) {
                if (licence.countDocument()) {
                    licenceDAO.save(licence);
                    return true;
                }
            }
            return false;
        }
    }
}
