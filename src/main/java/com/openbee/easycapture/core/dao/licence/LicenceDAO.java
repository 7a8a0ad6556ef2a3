/*
 * Stores licences in memory, adding nothing to MemoryDAO beyond binding it to LicenceInfo.
 */
package com.openbee.easycapture.core.dao.licence;

import com.openbee.easycapture.core.model.licence.LicenceInfo;
import com.openbee.easycapture.core.dao.MemoryDAO;

public class LicenceDAO extends MemoryDAO<LicenceInfo> {

    public LicenceDAO() {
        super(LicenceInfo.class);
    }
}
