/*
 * Stores users in memory. getByLogin returns the first user whose login equals the argument, or
 * null, and a stored user with a null login throws NullPointerException.
 */
package com.openbee.easycapture.core.dao.user;

import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.dao.MemoryDAO;

public class UserDAO extends MemoryDAO<OBUser> {

    public UserDAO() {
        super(OBUser.class);
    }

    public OBUser getByLogin(String login) {
        return getAll().stream().filter(u -> u.getLogin().equals(login)).findFirst().orElse(null);
    }
}
