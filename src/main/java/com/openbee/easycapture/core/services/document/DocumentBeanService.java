/*
 * Thin layer over the host's document DAO, which it obtains once at construction from the host
 * context. Lookup and removal pass straight to the DAO, while duplicate checking loads every
 * stored document and compares each with the bean.
 */
package com.openbee.easycapture.core.services.document;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAO;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.model.OBObject;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.template.Template;

import java.util.Map;
import java.util.Objects;

public class DocumentBeanService implements IDocumentBeanService {

    private final DocumentBeanDAO documentBeanDAO;

    @Inject
    public DocumentBeanService(@Assisted HostContext hostContext, DocumentBeanDAOFactory documentBeanDAOFactory) {
        this.documentBeanDAO = documentBeanDAOFactory.create(hostContext);
    }

    @Override
    public DocumentBean getDocById(String id) {
        return documentBeanDAO.getById(id);
    }

    /**
     * Removes the document (there is no trash here: keepInTrash has no use).
     */
    @Override
    public boolean remove(String id, boolean keepInTrash) {
        return documentBeanDAO.remove(id);
    }

    /**
     * Marks the bean duplicate when another document of the host has its third part, its document type
     * and its values for the template's indexes.
     */
    @Override
    public void checkDuplicate(DocumentBean bean, Template template) {
        Map<String, String> values = bean.getFlatDocumentIndexes().getIndexes();
        // A null template or third part sets false without scanning, because && short-circuits; a
        // previous true flag is also reset. Example: template indexes [number], bean A with third
        // part T1, type D, number 42; stored B with T1, D and 42 makes A a duplicate, while 43
        // would not. An index missing on both sides counts as equal, and an empty index list
        // matches any document sharing the third part and type.
        bean.setDuplicate(template != null && bean.getThirdPart() != null && documentBeanDAO.getAll().stream().anyMatch(
                other -> !Objects.equals(other.getIdString(), bean.getIdString())
                         && Objects.equals(id(other.getThirdPart()), id(bean.getThirdPart()))
                         && Objects.equals(id(other.getDocumentType()), id(bean.getDocumentType()))
                         && template.getIndexes().stream().allMatch(
                                 i -> Objects.equals(other.getFlatDocumentIndexes().getIndexes().get(i.getName()),
                                                     values.get(i.getName())))));
    }

    /**
     * Null-tolerant, so two absent document types compare equal.
     */
    private static String id(OBObject object) {
        return object == null ? null : object.getIdString();
    }
}
