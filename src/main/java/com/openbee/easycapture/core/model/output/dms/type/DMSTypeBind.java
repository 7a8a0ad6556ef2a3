/*
 * Links one DMS type, by its id and name, to the id of a document type, together with a map from
 * metadata to variable. DMSConfig keeps these bindings and replaces any binding whose DMS type id
 * matches a newly added one.
 */
package com.openbee.easycapture.core.model.output.dms.type;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binds a DMS type to a document type: the variable that fills each DMS metadata.
 */
public class DMSTypeBind {

    private String idDMSType;
    private String nameType;
    private String documentTypeID;
    /**
     * Keeps insertion order, so iterating the map gives the mappings in the order they were put;
     * the getter returns this map itself.
     */
    private Map<String, String> metadataVariables = new LinkedHashMap<>();

    public DMSTypeBind() {
    }

    public DMSTypeBind(String idDMSType, String nameType, String documentTypeID) {
        this.idDMSType = idDMSType;
        this.nameType = nameType;
        this.documentTypeID = documentTypeID;
    }

    public String getIdDMSType() {
        return idDMSType;
    }

    public String getNameType() {
        return nameType;
    }

    public String getDocumentTypeID() {
        return documentTypeID;
    }

    public Map<String, String> getMetadataVariables() {
        return metadataVariables;
    }
}
