/*
 * Pairs a user's login with a session id. Both are set only through the constructor and have no
 * setters.
 */
package com.openbee.easycapture.core.model.users;

public class Session {

    private String login;
    private String sessionID;

    public Session() {
    }

    public Session(String login, String sessionID) {
        this.login = login;
        this.sessionID = sessionID;
    }

    public String getLogin() {
        return login;
    }

    public String getSessionID() {
        return sessionID;
    }
}
