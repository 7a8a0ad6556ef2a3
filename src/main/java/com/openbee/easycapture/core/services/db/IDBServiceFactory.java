/*
 * Builds the database service for one host context.
 */
package com.openbee.easycapture.core.services.db;

import com.openbee.easycapture.context.HostContext;

public interface IDBServiceFactory {

    IDBService create(HostContext hostContext);
}
