package com.openbee.easycapture.core.model.output.dms.workflow;

import java.util.ArrayList;
import java.util.List;

public class DMSWorkflow {

    private String id;
    private String name;
    private List<DMSTask> tasks = new ArrayList<>();

    public List<DMSTask> getTasks() {
        return tasks;
    }
}
