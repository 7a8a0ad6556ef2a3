/*
 * A DMS workflow with its id, name and tasks, mapped by Jackson through its fields only. getTasks
 * returns the list itself, which starts empty.
 */
package com.openbee.easycapture.core.model.output.dms.workflow;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

import java.util.ArrayList;
import java.util.List;

@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE,
                isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class DMSWorkflow {

    private String id;
    private String name;
    private List<DMSTask> tasks = new ArrayList<>();

    public List<DMSTask> getTasks() {
        return tasks;
    }
}
