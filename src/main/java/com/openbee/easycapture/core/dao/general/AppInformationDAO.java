/*
 * Stores a host's application settings in memory through MemoryDAO.
 */
package com.openbee.easycapture.core.dao.general;

import com.openbee.easycapture.core.model.general.AppInformation;
import com.openbee.easycapture.core.dao.MemoryDAO;

public class AppInformationDAO extends MemoryDAO<AppInformation> {

    public AppInformationDAO() {
        super(AppInformation.class);
    }

    /**
     * The host's record, made with defaults on first read.
     */
    public synchronized AppInformation getAppInformation() {
        // Being synchronized keeps two concurrent first reads from each saving a default record.
        // The value returned is whatever save returns.
        return getAll().stream().findFirst().orElseGet(() -> save(new AppInformation()));
    }
}
