/*
 * Describes the DMS output of a document: the DMS id once sent, the comments still waiting to be
 * sent, and a DMS type id. getOutput always reports ApplicationOutput.DMS, which is how
 * DocumentOutputs finds this output among the others.
 */
package com.openbee.easycapture.core.model.bean.output;

import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.model.output.dms.DMSComment;

import java.util.List;

/**
 * The DMS output of a document: its id in the DMS once sent, and the comments waiting to be sent.
 */
public class DocumentOutputDMS extends DocumentOutput {

    private String idDMS;
    /**
     * Stored as given, so it may be null. DocumentOutputs.getWaitingCommentToBeSent passes it
     * through unchanged.
     */
    private List<DMSComment> waitingCommentToBeSent;
    private String idDMSType;

    /**
     * This private constructor has a null state. Because the base class exposes fields to Jackson,
     * it lets deserialization create the object and fill the fields afterwards.
     */
    private DocumentOutputDMS() {
        super(null);
    }

    public DocumentOutputDMS(STATE state, String idDMS, List<DMSComment> waitingCommentToBeSent, String idDMSType) {
        super(state);
        this.idDMS = idDMS;
        this.waitingCommentToBeSent = waitingCommentToBeSent;
        this.idDMSType = idDMSType;
    }

    @Override
    public ApplicationOutput getOutput() {
        return ApplicationOutput.DMS;
    }

    public String getIdDMS() {
        return idDMS;
    }

    /**
     * Replaces the DMS id at any time, whatever the current state.
     */
    public void setIdDMS(String idDMS) {
        this.idDMS = idDMS;
    }

    public List<DMSComment> getWaitingCommentToBeSent() {
        return waitingCommentToBeSent;
    }

    public void setWaitingCommentToBeSent(List<DMSComment> waitingCommentToBeSent) {
        this.waitingCommentToBeSent = waitingCommentToBeSent;
    }

    public void setIdDMSType(String idDMSType) {
        this.idDMSType = idDMSType;
    }
}
