/*
 * Stores connectors in memory, adding nothing to MemoryDAO beyond binding it to AConnector.
 */
package com.openbee.easycapture.core.dao.connectors;

import com.openbee.easycapture.core.model.connectors.AConnector;
import com.openbee.easycapture.core.dao.MemoryDAO;

public class ConnectorDAO extends MemoryDAO<AConnector> {

    public ConnectorDAO() {
        super(AConnector.class);
    }
}
