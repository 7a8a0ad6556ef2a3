/*
 * Checked exception with no message or cause; it must be caught or declared.
 */
package com.openbee.common.license.qlm.exception;

public class QLMNetworkException extends Exception {
}
