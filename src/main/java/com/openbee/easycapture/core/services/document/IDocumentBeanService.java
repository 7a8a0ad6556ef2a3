/*
 * Looks up a document by id, removes one, optionally keeping it in trash, and checks a document
 * for duplicates against a template.
 */
package com.openbee.easycapture.core.services.document;

import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.template.Template;

public interface IDocumentBeanService {

    DocumentBean getDocById(String id);

    boolean remove(String id, boolean keepInTrash);

    void checkDuplicate(DocumentBean bean, Template template);
}
