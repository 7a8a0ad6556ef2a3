/*
 * Pairs a machine id with its licences. The list is stored as given, without copying.
 */
package com.openbee.easycapture.core.model.licence;

import java.util.List;

public class LicencesInfo {

    private String machineID;
    private List<LicenceInfo> licences;

    public LicencesInfo(String machineID, List<LicenceInfo> licences) {
        this.machineID = machineID;
        this.licences = licences;
    }
}
