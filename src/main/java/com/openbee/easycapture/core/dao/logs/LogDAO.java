/*
 * Stores logs in memory, adding nothing to MemoryDAO beyond its binding.
 */
package com.openbee.easycapture.core.dao.logs;

import com.openbee.easycapture.core.dao.MemoryDAO;
import com.openbee.easycapture.core.model.logs.Log;

public class LogDAO extends MemoryDAO<Log> {

    public LogDAO() {
        super(Log.class);
    }
}
