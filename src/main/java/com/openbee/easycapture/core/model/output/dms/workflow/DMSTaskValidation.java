/*
 * Carries a decision on one task, found by idTask, together with a comment. Status is the only
 * field that setters can change after creation.
 */
package com.openbee.easycapture.core.model.output.dms.workflow;

/**
 * A decision taken on a DMS workflow task.
 */
public class DMSTaskValidation {

    private String idTask;
    private String decision;
    private String comment;
    private String status;

    public String getIdTask() {
        return idTask;
    }

    public String getDecision() {
        return decision;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
