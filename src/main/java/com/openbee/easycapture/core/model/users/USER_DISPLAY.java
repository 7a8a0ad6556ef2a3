package com.openbee.easycapture.core.model.users;

import com.openbee.easycapture.core.model.bean.DocumentState;
import com.openbee.easycapture.core.model.users.Rights.PAGE_RIGHT;

import java.util.Arrays;

/**
 * The document lists a user can open: each shows the documents waiting for one step, and needs
 * the right of that step.
 */
public enum USER_DISPLAY {
    VIDEOCODAGE(null, DocumentState.WORKFLOW_DONE),
    ACCOUNTS_ENTRY(PAGE_RIGHT.ACCOUNTS_ENTRY, DocumentState.VIDEOCODAGE_DONE),
    ANALYTICAL_BREAKDOWN(PAGE_RIGHT.ANALYTICALBREACKDOWN, DocumentState.ENTRY_DONE);

    private final PAGE_RIGHT right;
    private final DocumentState waitingState;

    USER_DISPLAY(PAGE_RIGHT right, DocumentState waitingState) {
        this.right = right;
        this.waitingState = waitingState;
    }

    public static USER_DISPLAY getValueFromWS(String source) {
        return Arrays.stream(values()).filter(d -> d.name().equalsIgnoreCase(source)).findFirst().orElse(VIDEOCODAGE);
    }

    public DocumentState getWaitingState() {
        return waitingState;
    }

    public boolean isAccessibleFrom(OBUser user) {
        return user != null && (right == null || user.canAccessPage(right));
    }
}
