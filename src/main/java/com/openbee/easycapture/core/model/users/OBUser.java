/*
 * A user with a login, a full name and the page rights granted to them. @JsonTypeInfo writes the
 * class name into the JSON, so a DMSUser that is written out is read back as a DMSUser.
 */
package com.openbee.easycapture.core.model.users;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.openbee.easycapture.core.model.OBObject;
import com.openbee.easycapture.core.model.users.Rights.PAGE_RIGHT;

import java.util.ArrayList;
import java.util.List;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public class OBUser extends OBObject {

    private String login;
    private String fullName;
    private List<PAGE_RIGHT> rights = new ArrayList<>();

    public OBUser() {
    }

    public OBUser(String login, String fullName, List<PAGE_RIGHT> rights) {
        this.login = login;
        this.fullName = fullName;
        this.rights = rights;
    }

    public String getLogin() {
        return login;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Returns false when rights is null, which the constructor allows.
     */
    public boolean canAccessPage(PAGE_RIGHT right) {
        return rights != null && rights.contains(right);
    }
}
