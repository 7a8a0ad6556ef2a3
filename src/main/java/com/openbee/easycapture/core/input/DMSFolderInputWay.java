/*
 * Holds the ids that tie a DMS folder to a buyer, readable only through getters.
 */
package com.openbee.easycapture.core.input;

import java.util.Objects;

/**
 * A DMS folder watched for the documents of a buyer.
 */
public class DMSFolderInputWay {

    private String id;
    private String idBuyer;
    private String idDMSFolder;

    public String getId() {
        return id;
    }

    public String getIdBuyer() {
        return idBuyer;
    }

    public String getIdDMSFolder() {
        return idDMSFolder;
    }

    /**
     * Equality and hash use id alone. Two ways with the same id but different buyer or folder are
     * equal, and so are two ways whose ids are both null.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DMSFolderInputWay && Objects.equals(id, ((DMSFolderInputWay) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
