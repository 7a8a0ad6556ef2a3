/*
 * Checked exception without a message or cause; catch or declare it.
 */
package com.openbee.common.license.qlm.exception;

public class QLMParseException extends Exception {
}
