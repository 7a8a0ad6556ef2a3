/*
 * Declares listing every connector of a host and saving one connector on behalf of a user.
 */
package com.openbee.easycapture.core.services.connectors;

import com.openbee.easycapture.core.model.connectors.AConnector;
import com.openbee.easycapture.core.model.users.OBUser;

import java.util.List;

public interface IConnectorService {

    List<AConnector> getAllConnectors();

    void saveConnector(AConnector connector, OBUser user);
}
