package com.openbee.common.license.qlm.exception;

public class QLMInvalidSignatureException extends Exception {

    public QLMInvalidSignatureException(String message) {
        super(message);
    }
}
