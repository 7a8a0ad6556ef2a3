package com.openbee.easycapture.core.model.output.dms.type;

/**
 * A capture-side value (a template index, a third part's field...) that a DMS metadata can take.
 */
public class DMSMappingVariable {

    private String name;
    private String label;

    public DMSMappingVariable() {
    }

    public DMSMappingVariable(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
