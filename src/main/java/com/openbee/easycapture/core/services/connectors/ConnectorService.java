/*
 * Reads and saves the connectors of one host through a connector DAO, which is created from the
 * host context when the service is built. Saving stamps the user's login on the connector first.
 */
package com.openbee.easycapture.core.services.connectors;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.connectors.ConnectorDAO;
import com.openbee.easycapture.core.dao.connectors.ConnectorDAOFactory;
import com.openbee.easycapture.core.model.connectors.AConnector;
import com.openbee.easycapture.core.model.users.OBUser;

import java.util.List;

public class ConnectorService implements IConnectorService {

    private final ConnectorDAO connectorDAO;

    @Inject
    public ConnectorService(@Assisted HostContext hostContext, ConnectorDAOFactory connectorDAOFactory) {
        this.connectorDAO = connectorDAOFactory.create(hostContext);
    }

    @Override
    public List<AConnector> getAllConnectors() {
        return connectorDAO.getAll();
    }

    /**
     * Saves the connector for the host, with the login of the user who saved it.
     */
    @Override
    public void saveConnector(AConnector connector, OBUser user) {
        // A null user fails here, before the DAO is reached, so nothing is stored without a saver.
        connector.setSavedBy(user.getLogin());
        connectorDAO.save(connector);
    }
}
