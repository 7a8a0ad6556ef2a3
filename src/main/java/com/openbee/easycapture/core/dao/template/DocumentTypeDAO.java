/*
 * Stores document types in memory, adding nothing to MemoryDAO beyond binding it to DocumentType.
 */
package com.openbee.easycapture.core.dao.template;

import com.openbee.easycapture.core.template.DocumentType;
import com.openbee.easycapture.core.dao.MemoryDAO;

public class DocumentTypeDAO extends MemoryDAO<DocumentType> {

    public DocumentTypeDAO() {
        super(DocumentType.class);
    }
}
