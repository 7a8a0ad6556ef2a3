/*
 * A named party that holds a list of account entry templates and the id of a default one. The
 * methods reconcile that list with other lists by comparing template ids with Objects.equals, so
 * two templates whose ids are both null count as the same.
 */
package com.openbee.easycapture.core.model.part;

import com.openbee.easycapture.core.accounting.entries.TemplateAccountEntry;
import com.openbee.easycapture.core.model.OBObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The company a document comes from, with the account entry templates learnt for it.
 */
public class ThirdPart extends OBObject {

    private String name;
    private List<TemplateAccountEntry> templateAccountEntry = new ArrayList<>();
    private String defaultAccountTemplate;

    public ThirdPart() {
    }

    public ThirdPart(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<TemplateAccountEntry> getTemplateAccountEntry() {
        return templateAccountEntry;
    }

    public String getDefaultAccountTemplate() {
        return defaultAccountTemplate;
    }

    /**
     * Keeps only the templates that are still in the given list.
     */
    public void keepTemplateAccountEntry(List<TemplateAccountEntry> kept) {
        if (kept != null) {
            // A null list changes nothing, while an empty list removes every template. For
            // example, kept ids {A, C} applied to templates {A, B} leave {A}.
            templateAccountEntry.removeIf(t -> kept.stream().noneMatch(k -> Objects.equals(k.getIdString(), t.getIdString())));
        }
    }

    /**
     * Adds the templates of the given list that are not here yet.
     */
    public void addMissingTemplateAccountEntry(List<TemplateAccountEntry> others) {
        if (others != null) {
            // New templates go at the end in the given order. The check reads the list as it
            // grows, so two incoming templates with the same id add only the first.
            others.stream()
                  .filter(o -> templateAccountEntry.stream().noneMatch(t -> Objects.equals(t.getIdString(), o.getIdString())))
                  .forEach(templateAccountEntry::add);
        }
    }

    public void replaceOrAddTemplateAccountEntry(TemplateAccountEntry entry) {
        if (entry != null) {
            // Removes every template with the entry's id before appending, so the entry replaces
            // its older copy and ends up last.
            templateAccountEntry.removeIf(t -> Objects.equals(t.getIdString(), entry.getIdString()));
            templateAccountEntry.add(entry);
        }
    }

    public void updateDefaultTemplate(String defaultAccountTemplate) {
        this.defaultAccountTemplate = defaultAccountTemplate;
    }
}
