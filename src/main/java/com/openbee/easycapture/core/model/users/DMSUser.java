package com.openbee.easycapture.core.model.users;

import com.openbee.easycapture.core.model.users.Rights.PAGE_RIGHT;

import java.util.List;

/**
 * A user known to the DMS; only such users may write comments and validate DMS tasks.
 */
public class DMSUser extends OBUser {

    public DMSUser() {
    }

    public DMSUser(String login, String fullName, List<PAGE_RIGHT> rights) {
        super(login, fullName, rights);
    }
}
