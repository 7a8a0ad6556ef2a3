/*
 * Groups the connection settings of a DMS (url, login, password) with two lists: type bindings and
 * input folders. Both lists start empty, and the getters return the fields themselves, so callers
 * change them in place.
 */
package com.openbee.easycapture.core.model.output.dms;

import com.openbee.easycapture.core.input.DMSFolderInputWay;
import com.openbee.easycapture.core.model.OBObject;
import com.openbee.easycapture.core.model.output.dms.type.DMSTypeBind;

import java.util.ArrayList;
import java.util.List;

/**
 * How to reach the host's DMS, its type bindings and its input folders.
 */
public class DMSConfig extends OBObject {

    private String url;
    private String login;
    private String password;
    private List<DMSTypeBind> dmsTypes = new ArrayList<>();
    private List<DMSFolderInputWay> inputWays = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public List<DMSTypeBind> getDmsTypes() {
        return dmsTypes;
    }

    public List<DMSFolderInputWay> getInputWays() {
        return inputWays;
    }

    /**
     * Replaces rather than duplicates: any binding with the same non-null DMS type id is removed,
     * then the new one is appended at the end. A binding whose id is null never matches, so adding
     * several of those keeps them all.
     */
    public void addDmsType(DMSTypeBind dmsTypeBind) {
        dmsTypes.removeIf(t -> t.getIdDMSType() != null && t.getIdDMSType().equals(dmsTypeBind.getIdDMSType()));
        dmsTypes.add(dmsTypeBind);
    }
}
