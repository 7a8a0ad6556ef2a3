package com.openbee.easycapture.core.services.translation;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import javax.inject.Inject;

public class MessagesI18n implements IMessagesI18n {

    private final HostContext hostContext;

    @Inject
    public MessagesI18n(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public String getMessage(String key) {
        throw new UnsupportedOperationException();
    }
}
