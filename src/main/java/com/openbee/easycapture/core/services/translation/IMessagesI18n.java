/*
 * Returns the text that a message key stands for.
 */
package com.openbee.easycapture.core.services.translation;

public interface IMessagesI18n {

    String getMessage(String key);
}
