/*
 * Pairs an index's name with its label. TemplateLoader matches DMS metadata against the name. Both
 * values are fixed once constructed.
 */
package com.openbee.easycapture.core.template;

/**
 * An index a template extracts from a document.
 */
public class TemplateIndex {

    private String name;
    private String label;

    public TemplateIndex() {
    }

    public TemplateIndex(String name, String label) {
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
