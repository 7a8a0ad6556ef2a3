/*
 * Creates a connector service bound to one host context.
 */
package com.openbee.easycapture.core.services.connectors;

import com.openbee.easycapture.context.HostContext;

public interface IConnectorServiceFactory {

    IConnectorService create(HostContext hostContext);
}
