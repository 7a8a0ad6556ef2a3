/*
 * Contract for starting a database export and reading back the current request with its progress.
 */
package com.openbee.easycapture.core.services.db;

import com.openbee.easycapture.core.model.exceptions.OBAlreadyProcessingException;

public interface IDBService {

    void sendExportDB(DbExportResult request) throws OBAlreadyProcessingException;

    DbExportResult getDbExportResult();
}
