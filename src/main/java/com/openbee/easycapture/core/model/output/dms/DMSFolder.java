/*
 * A DMS item that is a folder; it can be built from its DMS id alone, which leaves the name null.
 */
package com.openbee.easycapture.core.model.output.dms;

public class DMSFolder extends DMSItem {

    public DMSFolder() {
    }

    public DMSFolder(String idDMS) {
        this.idDMS = idDMS;
    }

    public DMSFolder(String idDMS, String name) {
        super(idDMS, name);
    }
}
