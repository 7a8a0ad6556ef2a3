/*
 * A workflow task read from the DMS: its id, its name, the DMS id of its document, a status and
 * the comments made on it. Jackson fills and writes the fields directly, because the annotation
 * hides getters and setters. As a result, name and idDocumentDMS travel in JSON even though they
 * have no getter, and getComments returns the list itself.
 */
package com.openbee.easycapture.core.model.output.dms.workflow;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.openbee.easycapture.core.model.output.dms.DMSComment;

import java.util.ArrayList;
import java.util.List;

/**
 * A task of a DMS workflow on a DMS document, with the comments made on it.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE,
                isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class DMSTask {

    private String id;
    private String name;
    private String idDocumentDMS;
    private String status;
    private List<DMSComment> comments = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DMSComment> getComments() {
        return comments;
    }
}
