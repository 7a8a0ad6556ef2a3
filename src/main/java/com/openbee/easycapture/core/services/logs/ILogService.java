/*
 * Contract for adding an entry to the host's log.
 */
package com.openbee.easycapture.core.services.logs;

import com.openbee.easycapture.core.model.logs.Log;

public interface ILogService {

    void sendAddLog(Log log);
}
