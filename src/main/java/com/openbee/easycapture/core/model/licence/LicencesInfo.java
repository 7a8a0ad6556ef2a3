package com.openbee.easycapture.core.model.licence;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

import java.util.List;

@JsonAutoDetect(fieldVisibility = Visibility.ANY)
public class LicencesInfo {

    private String machineID;
    private List<LicenceInfo> licences;

    public LicencesInfo(String machineID, List<LicenceInfo> licences) {
        this.machineID = machineID;
        this.licences = licences;
    }
}
