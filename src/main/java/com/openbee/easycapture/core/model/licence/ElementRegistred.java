/*
 * Holds the token, session id and login given at construction. The fields are private with no
 * setters, so they stay as constructed and are read through getters.
 */
package com.openbee.easycapture.core.model.licence;

/**
 * A client registered with a bearer token for a session.
 */
public class ElementRegistred {

    private String token;
    private String sessionID;
    private String login;

    public ElementRegistred(String token, String sessionID, String login) {
        this.token = token;
        this.sessionID = sessionID;
        this.login = login;
    }

    public String getToken() {
        return token;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getLogin() {
        return login;
    }
}
