package com.openbee.easycapture.core.dao.template;

import com.openbee.easycapture.core.dao.MemoryDAO;
import com.openbee.easycapture.core.template.Template;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class TemplateDAO extends MemoryDAO<Template> {

    /** Ids of the templates still to bring up to date with their document type and parent. */
    private final Set<String> indexUpdateLedger = ConcurrentHashMap.newKeySet();

    public TemplateDAO() {
        super(Template.class);
    }

    public Set<String> getIndexUpdateLedger() {
        return indexUpdateLedger;
    }

    public List<Template> getByDocumentType(String documentTypeID) {
        return getAll().stream().filter(t -> t.getDocumentType() != null
                                             && Objects.equals(t.getDocumentType().getIdString(), documentTypeID))
                       .collect(Collectors.toList());
    }

    /**
     * The template that customises the given parent for a buyer and a third part (null for none).
     */
    public Template getAssociated(String parentID, String buyerID, String thirdPartID) {
        return getAll().stream().filter(t -> !Objects.equals(t.getIdString(), t.getParentID())
                                             && Objects.equals(t.getParentID(), parentID)
                                             && Objects.equals(t.getBuyerID(), buyerID)
                                             && Objects.equals(t.getThirdPartID(), thirdPartID))
                       .findFirst().orElse(null);
    }
}
