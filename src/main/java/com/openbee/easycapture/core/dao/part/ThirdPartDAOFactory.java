/*
 * Hands MemoryDAOFactory the ThirdPartDAO constructor to build DAOs, and is marked Singleton for
 * injection.
 */
package com.openbee.easycapture.core.dao.part;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class ThirdPartDAOFactory extends MemoryDAOFactory<ThirdPartDAO> {

    public ThirdPartDAOFactory() {
        super(ThirdPartDAO::new);
    }
}
