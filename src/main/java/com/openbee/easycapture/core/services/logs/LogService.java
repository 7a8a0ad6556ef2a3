/*
 * Writes log entries to the host's log store through a DAO created for the host context at
 * construction.
 */
package com.openbee.easycapture.core.services.logs;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.logs.LogDAO;
import com.openbee.easycapture.core.dao.logs.LogDAOFactory;
import com.openbee.easycapture.core.model.logs.Log;

import java.util.Date;

public class LogService implements ILogService {

    private final LogDAO logDAO;

    @Inject
    public LogService(@Assisted HostContext hostContext, LogDAOFactory logDAOFactory) {
        this.logDAO = logDAOFactory.create(hostContext);
    }

    /**
     * Stores the log in the host's log, dated now.
     */
    @Override
    public void sendAddLog(Log log) {
        // Any date the caller set is replaced by the server's current time before saving.
        log.setDate(new Date());
        logDAO.save(log);
    }
}
