/*
 * A named list of template parts that can be searched by part id.
 */
package com.openbee.easycapture.core.accounting.entries;

import com.openbee.easycapture.core.model.OBObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * An account entry template, learnt from validated entries.
 */
public class TemplateAccountEntry extends OBObject {

    private String name;
    private List<TemplateAEPart> parts = new ArrayList<>();

    public List<TemplateAEPart> getParts() {
        return parts;
    }

    /**
     * Objects.equals lets a null id match parts whose id is null. Every matching part is returned,
     * and the list is empty when none match.
     */
    public List<TemplateAEPart> getTemplateAEPartsByID(String id) {
        return parts.stream().filter(p -> Objects.equals(p.getId(), id)).collect(Collectors.toList());
    }
}
