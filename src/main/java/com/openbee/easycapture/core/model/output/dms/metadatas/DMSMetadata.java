/*
 * One metadata of a DMS type: an id paired with a name. The no-argument constructor leaves both
 * null.
 */
package com.openbee.easycapture.core.model.output.dms.metadatas;

/**
 * A metadata of a DMS type.
 */
public class DMSMetadata {

    private String id;
    private String name;

    public DMSMetadata() {
    }

    public DMSMetadata(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
