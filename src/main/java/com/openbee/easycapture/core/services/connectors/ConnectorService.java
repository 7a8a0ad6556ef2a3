package com.openbee.easycapture.core.services.connectors;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.connectors.AConnector;
import com.openbee.easycapture.core.model.users.OBUser;
import java.util.List;
import javax.inject.Inject;

public class ConnectorService implements IConnectorService {

    private final HostContext hostContext;

    @Inject
    public ConnectorService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public List<AConnector> getAllConnectors() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveConnector(AConnector connector, OBUser user) {
        throw new UnsupportedOperationException();
    }
}
