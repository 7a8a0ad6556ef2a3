/*
 * Describes a document as the DMS holds it: the item id and name inherited from DMSItem, the id of
 * its DMS type and a list of metadata values.
 */
package com.openbee.easycapture.core.model.output.dms;

import com.openbee.easycapture.core.model.output.dms.metadatas.DMSMetadataValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A document stored in the DMS, with its type and metadata values.
 */
public class DMSDocument extends DMSItem {

    private String idDMSType;
    private List<DMSMetadataValue> values = new ArrayList<>();

    public DMSDocument() {
    }

    /**
     * Stores the given list itself, so later changes to it show here. Passing null replaces the
     * empty default list with null.
     */
    public DMSDocument(String idDMS, String name, String idDMSType, List<DMSMetadataValue> values) {
        super(idDMS, name);
        this.idDMSType = idDMSType;
        this.values = values;
    }

    public String getIdDMSType() {
        return idDMSType;
    }

    public List<DMSMetadataValue> getValues() {
        return values;
    }
}
