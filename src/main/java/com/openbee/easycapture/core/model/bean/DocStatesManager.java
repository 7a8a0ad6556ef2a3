/*
 * Records the states a document reached as an ordered, append-only list in call order.
 */
package com.openbee.easycapture.core.model.bean;

import com.openbee.easycapture.core.model.users.OBUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of the states a document went through.
 */
public class DocStatesManager {

    private List<DocStateStatus> docStateStatus = new ArrayList<>();

    public void addDocState(OBUser user, DocumentState state, long duration) {
        // A null user stores a null login. The DocStateStatus constructor stamps each entry with
        // the current date.
        docStateStatus.add(new DocStateStatus(state, user == null ? null : user.getLogin(), duration));
    }

    /**
     * Returns the live list, so callers' changes alter the history itself.
     */
    public List<DocStateStatus> getDocStateStatus() {
        return docStateStatus;
    }
}
