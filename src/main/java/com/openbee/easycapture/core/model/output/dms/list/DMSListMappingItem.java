package com.openbee.easycapture.core.model.output.dms.list;

/**
 * Which capture item the values of a DMS list fill.
 */
public class DMSListMappingItem {

    private String idDMSList;
    private String captureItem;

    public String getIdDMSList() {
        return idDMSList;
    }

    public String getCaptureItem() {
        return captureItem;
    }
}
