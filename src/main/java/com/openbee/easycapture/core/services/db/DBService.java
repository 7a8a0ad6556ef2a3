package com.openbee.easycapture.core.services.db;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import javax.inject.Inject;

public class DBService implements IDBService {

    private final HostContext hostContext;

    @Inject
    public DBService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public void sendExportDB(DbExportResult request) throws OBAlreadyProcessingException {
        throw new UnsupportedOperationException();
    }

    @Override
    public DbExportResult getDbExportResult() {
        throw new UnsupportedOperationException();
    }
}
