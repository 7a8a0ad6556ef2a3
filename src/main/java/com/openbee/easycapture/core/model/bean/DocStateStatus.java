package com.openbee.easycapture.core.model.bean;

import java.util.Date;

/**
 * A state a document reached, who took it there and how long it took.
 */
public class DocStateStatus {

    private DocumentState state;
    private String login;
    private long duration;
    private Date date;

    public DocStateStatus() {
    }

    public DocStateStatus(DocumentState state, String login, long duration) {
        this.state = state;
        this.login = login;
        this.duration = duration;
        this.date = new Date();
    }

    public DocumentState getState() {
        return state;
    }
}
