/*
 * Hands MemoryDAOFactory the UserDAO constructor to build DAOs; marked Singleton for injection.
 */
package com.openbee.easycapture.core.dao.user;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class UserDAOFactory extends MemoryDAOFactory<UserDAO> {

    public UserDAOFactory() {
        super(UserDAO::new);
    }
}
