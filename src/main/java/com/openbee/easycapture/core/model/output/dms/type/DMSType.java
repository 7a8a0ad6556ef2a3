/*
 * Describes a DMS document type: its id, its name and the metadata it defines. The constructor
 * keeps the given list itself, so a null argument replaces the empty default and getMetadatas then
 * returns null.
 */
package com.openbee.easycapture.core.model.output.dms.type;

import com.openbee.easycapture.core.model.output.dms.metadatas.DMSMetadata;

import java.util.ArrayList;
import java.util.List;

public class DMSType {

    private String id;
    private String nameType;
    private List<DMSMetadata> metadatas = new ArrayList<>();

    public DMSType() {
    }

    public DMSType(String id, String nameType, List<DMSMetadata> metadatas) {
        this.id = id;
        this.nameType = nameType;
        this.metadatas = metadatas;
    }

    public String getId() {
        return id;
    }

    public String getNameType() {
        return nameType;
    }

    public List<DMSMetadata> getMetadatas() {
        return metadatas;
    }
}
