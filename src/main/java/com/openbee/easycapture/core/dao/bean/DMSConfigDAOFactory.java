/*
 * Hands MemoryDAOFactory the DMSConfigDAO constructor to build DAOs, and is marked Singleton for
 * injection.
 */
package com.openbee.easycapture.core.dao.bean;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class DMSConfigDAOFactory extends MemoryDAOFactory<DMSConfigDAO> {

    public DMSConfigDAOFactory() {
        super(DMSConfigDAO::new);
    }
}
