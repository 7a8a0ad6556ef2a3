package com.openbee.easycapture.core.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * A record stored in a DAO, identified by an ObjectId hex string.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE,
                isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public abstract class OBObject {

    protected String id;

    public String getIdString() {
        return id;
    }

    public void setIdString(String id) {
        this.id = id;
    }
}
