package com.openbee.easycapture.core.template;

import com.openbee.easycapture.core.model.OBObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The indexes extracted from a document type. The generic template of a type is its own parent;
 * a template associated with a buyer (and a third part) has the generic one as parent and holds
 * their zone customisations.
 */
public class Template extends OBObject {

    private String parentID;
    private DocumentType documentType;
    private boolean accountingEnable;
    private String buyerID;
    private String thirdPartID;
    private List<TemplateIndex> indexes = new ArrayList<>();
    private List<ZoneIndexCustomization> zoneCustomizations = new ArrayList<>();

    public Template() {
    }

    public Template(String parentID, DocumentType documentType, String buyerID, String thirdPartID) {
        this.parentID = parentID;
        this.documentType = documentType;
        this.buyerID = buyerID;
        this.thirdPartID = thirdPartID;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public boolean getAccountingEnable() {
        return accountingEnable;
    }

    public String getBuyerID() {
        return buyerID;
    }

    public String getThirdPartID() {
        return thirdPartID;
    }

    public List<TemplateIndex> getIndexes() {
        return indexes;
    }

    public void setIndexes(List<TemplateIndex> indexes) {
        this.indexes = indexes;
    }

    public void setZoneCustomizations(List<ZoneIndexCustomization> zoneCustomizations) {
        this.zoneCustomizations = zoneCustomizations;
    }
}
