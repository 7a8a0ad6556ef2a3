/*
 * Tracks one long operation as a current/total count with a running flag, and remembers the
 * token-user who started it. Every method synchronizes on the instance, so a poller reads
 * consistent values while a worker increments them. start zeroes the count and sets the owner.
 * increment and finish check neither the owner nor the flag. resetFromUser clears everything, but
 * only for the owner or the TOTAL_RESET id.
 */
package com.openbee.common.utils;

/**
 * Progression of a long operation, owned by the token-user that started it.
 */
public class ProgressionIndicator {

    /** Token-user id that resets an indicator whoever owns it. */
    public static final String TOTAL_RESET = "rm-rf/T0talR3set";

    private ProgressionIndicatorType type;
    private String specificID;
    private String tokenUserID;
    private int current;
    private int total;
    private boolean running;

    public ProgressionIndicator(ProgressionIndicatorType type, String specificID) {
        this.type = type;
        this.specificID = specificID;
    }

    /**
     * Example: session "s1" and login "user1" give "s1/user1". A reset must pass this same string
     * to match the owner.
     */
    public static String generateTokenUserID(String sessionID, String login) {
        return sessionID + "/" + login;
    }

    /**
     * Restarting replaces the owner, so the previous starter can no longer reset the indicator.
     */
    public synchronized void start(String tokenUserID, int total) {
        this.tokenUserID = tokenUserID;
        this.total = total;
        this.current = 0;
        this.running = true;
    }

    public synchronized void increment() {
        current++;
    }

    public synchronized void finish() {
        running = false;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized int getCurrent() {
        return current;
    }

    public synchronized int getTotal() {
        return total;
    }

    /**
     * The indicator is cleared only when the caller is the owner or passes TOTAL_RESET. Otherwise
     * nothing changes and false is returned, also when there is no owner, since a null owner
     * matches nothing.
     */
    public synchronized boolean resetFromUser(String pTokenUserID) {
        if (TOTAL_RESET.equals(pTokenUserID) || (tokenUserID != null && tokenUserID.equals(pTokenUserID))) {
            running = false;
            current = 0;
            total = 0;
            tokenUserID = null;
            return true;
        }
        return false;
    }
}
