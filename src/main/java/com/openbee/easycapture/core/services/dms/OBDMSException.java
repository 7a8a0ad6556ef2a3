/*
 * Checked error raised when a DMS server call fails, carrying only a message.
 */
package com.openbee.easycapture.core.services.dms;

public class OBDMSException extends Exception {

    public OBDMSException(String message) {
        super(message);
    }
}
