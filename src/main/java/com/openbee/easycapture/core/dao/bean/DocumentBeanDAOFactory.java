/*
 * Hands MemoryDAOFactory the DocumentBeanDAO constructor to build DAOs, and is marked Singleton
 * for injection.
 */
package com.openbee.easycapture.core.dao.bean;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class DocumentBeanDAOFactory extends MemoryDAOFactory<DocumentBeanDAO> {

    public DocumentBeanDAOFactory() {
        super(DocumentBeanDAO::new);
    }
}
