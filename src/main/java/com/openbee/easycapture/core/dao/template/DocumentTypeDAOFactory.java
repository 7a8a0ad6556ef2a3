/*
 * Hands MemoryDAOFactory the DocumentTypeDAO constructor to build DAOs, and is marked Singleton
 * for injection.
 */
package com.openbee.easycapture.core.dao.template;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class DocumentTypeDAOFactory extends MemoryDAOFactory<DocumentTypeDAO> {

    public DocumentTypeDAOFactory() {
        super(DocumentTypeDAO::new);
    }
}
