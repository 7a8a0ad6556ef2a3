/*
 * Hands MemoryDAOFactory the LogDAO constructor to build DAOs; marked Singleton for injection.
 */
package com.openbee.easycapture.core.dao.logs;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class LogDAOFactory extends MemoryDAOFactory<LogDAO> {

    public LogDAOFactory() {
        super(LogDAO::new);
    }
}
