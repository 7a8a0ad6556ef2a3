/*
 * Looks up message texts through Play's MessagesApi. The host context is accepted for the factory
 * but not kept, so every host reads the same messages.
 */
package com.openbee.easycapture.core.services.translation;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;

import java.util.Collections;

import play.i18n.MessagesApi;

public class MessagesI18n implements IMessagesI18n {

    private final MessagesApi messagesApi;

    @Inject
    public MessagesI18n(@Assisted HostContext hostContext, MessagesApi messagesApi) {
        this.messagesApi = messagesApi;
    }

    /**
     * The message of conf/messages in the application's default language.
     */
    @Override
    public String getMessage(String key) {
        // An empty language list gives preferred no choice, so the application's default language
        // is used.
        return messagesApi.preferred(Collections.emptyList()).at(key);
    }
}
