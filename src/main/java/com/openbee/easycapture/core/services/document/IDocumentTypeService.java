/*
 * Saves a document type, with an option to bring its templates up to date.
 */
package com.openbee.easycapture.core.services.document;

import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.template.DocumentType;

public interface IDocumentTypeService {

    DocumentType save(DocumentType documentType, OBUser user, String sessionID, boolean withTemplate);
}
