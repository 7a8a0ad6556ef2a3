/*
 * States a document can be in; DocumentBean starts at WORKFLOW_DONE.
 */
package com.openbee.easycapture.core.model.bean;

public enum DocumentState {
    WORKFLOW_DONE,
    VIDEOCODAGE_DONE,
    ENTRY_DONE,
    ANALYTICAL_BREAKDOWN_DONE,
    DOCUMENT_FINAL
}
