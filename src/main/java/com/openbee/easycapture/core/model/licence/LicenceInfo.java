package com.openbee.easycapture.core.model.licence;

import com.openbee.easycapture.core.model.OBObject;

/**
 * A licence granted by the licence server: how many documents it lets be validated.
 */
public class LicenceInfo extends OBObject {

    private String activationKey;
    private int maxDocuments;
    private int usedDocuments;

    public synchronized boolean countDocument() {
        if (usedDocuments >= maxDocuments) {
            return false;
        }
        usedDocuments++;
        return true;
    }
}
