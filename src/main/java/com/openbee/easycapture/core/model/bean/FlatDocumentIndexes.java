package com.openbee.easycapture.core.model.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values of a document's indexes, by index name.
 */
public class FlatDocumentIndexes {

    private Map<String, String> indexes = new LinkedHashMap<>();

    public Map<String, String> getIndexes() {
        return indexes;
    }

    /**
     * Trims each value and drops the empty ones.
     */
    public void formatIndexes() {
        indexes.replaceAll((name, value) -> value == null ? null : value.trim());
        indexes.values().removeIf(value -> value == null || value.isEmpty());
    }
}
