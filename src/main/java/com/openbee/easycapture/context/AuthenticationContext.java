/*
 * Keeps a host's sessions, the clients registered under them, and the host's key pair holder. Both
 * lists are copy-on-write, so requests can iterate them while others add or remove entries without
 * locking. A registered element belongs to a session through its session id and is looked up by
 * its token.
 */
package com.openbee.easycapture.context;

import com.openbee.easycapture.core.model.licence.ElementRegistred;
import com.openbee.easycapture.core.model.users.Session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Live sessions and registered clients of one host.
 */
public class AuthenticationContext {

    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final List<ElementRegistred> elementsRegistered = new CopyOnWriteArrayList<>();
    private final ContextCrypt contextCrypt = new ContextCrypt();

    public void addSession(Session session) {
        sessions.add(session);
    }

    public void registerElement(ElementRegistred element) {
        elementsRegistered.add(element);
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect this context.
     */
    public List<Session> getSessions() {
        return sessions;
    }

    public boolean removeSession(Session session) {
        // The session's elements are removed first, matched by session id, so none is left
        // pointing at a removed session. The return value says only whether a session was removed.
        elementsRegistered.removeIf(e -> e.getSessionID().equals(session.getSessionID()));
        return sessions.removeIf(s -> s.getSessionID().equals(session.getSessionID()));
    }

    /**
     * Removes every element with this token. The lookup below returns only the first one.
     */
    public boolean unregistredElement(String token) {
        return elementsRegistered.removeIf(e -> e.getToken().equals(token));
    }

    public ElementRegistred getElementRegistred(String token) {
        return elementsRegistered.stream().filter(e -> e.getToken().equals(token)).findFirst().orElse(null);
    }

    public List<ElementRegistred> getElementsRegistered() {
        return elementsRegistered;
    }

    public ContextCrypt getContextCrypt() {
        return contextCrypt;
    }
}
