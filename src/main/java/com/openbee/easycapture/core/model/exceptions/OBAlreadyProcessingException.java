/*
 * Checked exception carrying only a message.
 */
package com.openbee.easycapture.core.model.exceptions;

public class OBAlreadyProcessingException extends Exception {

    public OBAlreadyProcessingException(String message) {
        super(message);
    }
}
