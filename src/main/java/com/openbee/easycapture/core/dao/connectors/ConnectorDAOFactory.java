/*
 * Hands MemoryDAOFactory the ConnectorDAO constructor to build DAOs, and is marked Singleton for
 * injection.
 */
package com.openbee.easycapture.core.dao.connectors;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class ConnectorDAOFactory extends MemoryDAOFactory<ConnectorDAO> {

    public ConnectorDAOFactory() {
        super(ConnectorDAO::new);
    }
}
