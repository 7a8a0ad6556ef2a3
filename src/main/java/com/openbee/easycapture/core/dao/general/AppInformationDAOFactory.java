/*
 * Hands MemoryDAOFactory the AppInformationDAO constructor to build DAOs, and is marked Singleton
 * for injection.
 */
package com.openbee.easycapture.core.dao.general;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class AppInformationDAOFactory extends MemoryDAOFactory<AppInformationDAO> {

    public AppInformationDAOFactory() {
        super(AppInformationDAO::new);
    }
}
