/*
 * Base of DMS folders and documents, holding the DMS id and the name. The Jackson annotation maps
 * JSON to the fields themselves and ignores getters and setters, so renaming a field changes the
 * JSON property, while renaming getIDDMS does not.
 */
package com.openbee.easycapture.core.model.output.dms;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * An item of the DMS: a folder or a document.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE,
                isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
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
