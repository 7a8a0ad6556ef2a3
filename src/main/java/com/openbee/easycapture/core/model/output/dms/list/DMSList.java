/*
 * A named list of string values identified by id. Jackson reads and writes it through its fields
 * only, because the annotation hides getters and setters, so name still travels in JSON even
 * though it has no getter.
 */
package com.openbee.easycapture.core.model.output.dms.list;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

import java.util.ArrayList;
import java.util.List;

@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE,
                isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class DMSList {

    private String id;
    private String name;
    private List<String> values = new ArrayList<>();

    public String getId() {
        return id;
    }

    public List<String> getValues() {
        return values;
    }
}
