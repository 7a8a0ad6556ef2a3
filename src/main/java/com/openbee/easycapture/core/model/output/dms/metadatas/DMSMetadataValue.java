/*
 * Pairs the id of a DMS metadata with the string value that a document gives it. DMSDocument holds
 * a list of these.
 */
package com.openbee.easycapture.core.model.output.dms.metadatas;

public class DMSMetadataValue {

    private String idMetadata;
    private String value;

    public DMSMetadataValue() {
    }

    public DMSMetadataValue(String idMetadata, String value) {
        this.idMetadata = idMetadata;
        this.value = value;
    }

    public String getIdMetadata() {
        return idMetadata;
    }

    public String getValue() {
        return value;
    }
}
