/*
 * Hands MemoryDAOFactory the BuyerDAO constructor to build DAOs; marked Singleton for injection.
 */
package com.openbee.easycapture.core.dao.part;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class BuyerDAOFactory extends MemoryDAOFactory<BuyerDAO> {

    public BuyerDAOFactory() {
        super(BuyerDAO::new);
    }
}
