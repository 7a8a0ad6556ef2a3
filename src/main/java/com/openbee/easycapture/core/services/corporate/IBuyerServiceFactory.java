/*
 * Creates a buyer service bound to the given host context.
 */
package com.openbee.easycapture.core.services.corporate;

import com.openbee.easycapture.context.HostContext;

public interface IBuyerServiceFactory {

    IBuyerService create(HostContext hostContext);
}
