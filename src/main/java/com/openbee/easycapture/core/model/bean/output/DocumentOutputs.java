/*
 * Holds a document's outputs, keeping at most one per ApplicationOutput kind as long as entries
 * are added through putOutputs. The DMS helpers locate the DMS output by kind and cast it.
 * getIDDMS and getWaitingCommentToBeSent return null when it is absent, whereas
 * setWaitingCommentToBeSent requires it to be present.
 */
package com.openbee.easycapture.core.model.bean.output;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.model.output.dms.DMSComment;

import java.util.ArrayList;
import java.util.List;

/**
 * The outputs of a document.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE,
                isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class DocumentOutputs {

    private List<DocumentOutput> outputs = new ArrayList<>();

    public List<DocumentOutput> getOutputs() {
        return outputs;
    }

    public void putOutputs(DocumentOutput output) {
        // Putting a DMS output while one already exists drops the old one, and the new one goes to
        // the end of the list.
        outputs.removeIf(o -> o.getOutput() == output.getOutput());
        outputs.add(output);
    }

    public DocumentOutputDMS getDMSOutput() {
        // The cast relies on every output reporting DMS being a DocumentOutputDMS.
        return (DocumentOutputDMS) outputs.stream().filter(o -> o.getOutput() == ApplicationOutput.DMS)
                                          .findFirst().orElse(null);
    }

    public String getIDDMS() {
        return getDMSOutput() == null ? null : getDMSOutput().getIdDMS();
    }

    public List<DMSComment> getWaitingCommentToBeSent() {
        return getDMSOutput() == null ? null : getDMSOutput().getWaitingCommentToBeSent();
    }

    public void setWaitingCommentToBeSent(List<DMSComment> comments) {
        // With no DMS output present, getDMSOutput returns null and this call throws
        // NullPointerException.
        getDMSOutput().setWaitingCommentToBeSent(comments);
    }
}
