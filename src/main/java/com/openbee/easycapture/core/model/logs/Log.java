/*
 * Holds one log entry: a message, the action and topic it records, the id of its target and the
 * acting login, plus a date that is set separately.
 */
package com.openbee.easycapture.core.model.logs;

import com.openbee.easycapture.core.model.OBObject;

import java.util.Date;

/**
 * An entry of the application's log: what a user did, on which topic and target.
 */
public class Log extends OBObject {

    public enum ACTION {
        UPDATE,
        VALIDATE
    }

    public enum TOPIC {
        APPLICATION,
        DOCUMENTS
    }

    private String message;
    private ACTION action;
    private TOPIC topic;
    private String targetID;
    private String login;
    private Date date;

    private Log() {
    }

    /**
     * Leaves the date null, so callers stamp it afterwards with setDate.
     */
    public Log(String message, ACTION action, TOPIC topic, String targetID, String login) {
        this.message = message;
        this.action = action;
        this.topic = topic;
        this.targetID = targetID;
        this.login = login;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
