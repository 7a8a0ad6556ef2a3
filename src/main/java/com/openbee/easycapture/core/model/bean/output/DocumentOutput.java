/*
 * Base of a document's outputs. Each reports which ApplicationOutput it belongs to, and carries a
 * WAITING, SENT or ERROR state plus the document states to move to on success or on failure.
 * Jackson reads and writes the fields directly. JsonTypeInfo with CLASS records the concrete
 * class, so a stored list of outputs deserialises back into its subclasses.
 */
package com.openbee.easycapture.core.model.bean.output;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.model.bean.DocumentState;

/**
 * The state of one output of a document, and the document states it leads to.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE,
                isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public abstract class DocumentOutput {

    public enum STATE {
        WAITING,
        SENT,
        ERROR
    }

    protected STATE state;
    protected DocumentState successState;
    protected DocumentState failState;

    /**
     * The state may be null; the DMS subclass's no-argument constructor passes exactly that.
     */
    protected DocumentOutput(STATE state) {
        this.state = state;
    }

    /**
     * Subclasses return a fixed kind. DocumentOutputs uses it to keep one output per kind.
     */
    public abstract ApplicationOutput getOutput();

    public STATE getState() {
        return state;
    }

    public void setState(STATE state) {
        this.state = state;
    }

    public DocumentState getSuccessState() {
        return successState;
    }

    public DocumentState getFailState() {
        return failState;
    }

    /**
     * Sets both target states together, and either may be null.
     */
    public void setStates(DocumentState successState, DocumentState failState) {
        this.successState = successState;
        this.failState = failState;
    }
}
