package com.openbee.easycapture.core.model.output.dms.workflow;

/**
 * A task of a DMS workflow on a DMS document.
 */
public class DMSTask {

    private String id;
    private String name;
    private String idDocumentDMS;
    private String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
