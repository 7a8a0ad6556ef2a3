package com.openbee.easycapture.core.model.output.dms.list;

import java.util.ArrayList;
import java.util.List;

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
