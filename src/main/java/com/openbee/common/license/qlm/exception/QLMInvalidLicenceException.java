/*
 * Checked exception for an invalid licence; it carries a descriptive message.
 */
package com.openbee.common.license.qlm.exception;

public class QLMInvalidLicenceException extends Exception {

    public QLMInvalidLicenceException(String message) {
        super(message);
    }
}
