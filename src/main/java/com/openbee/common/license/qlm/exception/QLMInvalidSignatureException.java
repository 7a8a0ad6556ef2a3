/*
 * Checked exception with no message or cause; callers must catch or declare it.
 */
package com.openbee.common.license.qlm.exception;

public class QLMInvalidSignatureException extends Exception {
}
