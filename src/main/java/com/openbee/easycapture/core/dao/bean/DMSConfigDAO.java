/*
 * Stores DMS configurations in memory. getOne returns the first stored configuration, or null when
 * none is stored.
 */
package com.openbee.easycapture.core.dao.bean;

import com.openbee.easycapture.core.model.output.dms.DMSConfig;
import com.openbee.easycapture.core.dao.MemoryDAO;

public class DMSConfigDAO extends MemoryDAO<DMSConfig> {

    public DMSConfigDAO() {
        super(DMSConfig.class);
    }

    public DMSConfig getOne() {
        return getAll().stream().findFirst().orElse(null);
    }
}
