/*
 * Hands MemoryDAOFactory the LicenceDAO constructor to build DAOs; marked Singleton for injection.
 */
package com.openbee.easycapture.core.dao.licence;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class LicenceDAOFactory extends MemoryDAOFactory<LicenceDAO> {

    public LicenceDAOFactory() {
        super(LicenceDAO::new);
    }
}
