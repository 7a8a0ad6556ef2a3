/*
 * Holds the page rights a user may be granted; OBUser.canAccessPage checks them.
 */
package com.openbee.easycapture.core.model.users;

public class Rights {

    public enum PAGE_RIGHT {
        MANAGE_SESSION,
        ACCOUNTS_ENTRY,
        ANALYTICALBREACKDOWN
    }
}
