package com.openbee.easycapture.core.model.part;

import com.openbee.easycapture.core.model.OBObject;

/**
 * The company a document is addressed to.
 */
public class Buyer extends OBObject {

    private String name;

    public Buyer() {
    }

    public Buyer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
