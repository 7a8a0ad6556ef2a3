package com.openbee.easycapture.core.model.connectors;

import com.openbee.easycapture.core.model.OBObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A connector to an outside system, with its parameters.
 */
public class AConnector extends OBObject {

    private String name;
    private String type;
    private Map<String, String> parameters = new HashMap<>();
    private String savedBy;

    public void setSavedBy(String savedBy) {
        this.savedBy = savedBy;
    }
}
