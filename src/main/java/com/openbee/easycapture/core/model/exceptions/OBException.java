/*
 * Checked exception wrapping a cause together with a message.
 */
package com.openbee.easycapture.core.model.exceptions;

public class OBException extends Exception {

    public OBException(String message, Throwable cause) {
        super(message, cause);
    }
}
