/*
 * Hands MemoryDAOFactory the AccountEntryDAO constructor to build DAOs, and is marked Singleton
 * for injection.
 */
package com.openbee.easycapture.core.dao.accounting;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class AccountEntryDAOFactory extends MemoryDAOFactory<AccountEntryDAO> {

    public AccountEntryDAOFactory() {
        super(AccountEntryDAO::new);
    }
}
