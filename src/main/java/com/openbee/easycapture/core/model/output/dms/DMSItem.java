package com.openbee.easycapture.core.model.output.dms;

/**
 * An item of the DMS: a folder or a document.
 */
public class DMSItem {

    protected String idDMS;
    protected String name;

    public DMSItem() {
    }

    public DMSItem(String idDMS, String name) {
        this.idDMS = idDMS;
        this.name = name;
    }

    public String getIDDMS() {
        return idDMS;
    }

    public String getName() {
        return name;
    }
}
