/*
 * Kinds of long operation that each have one indicator per host, with lookups from request
 * strings.
 */
package com.openbee.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The long operations that report their progression.
 */
public enum ProgressionIndicatorType {
    Template,
    DBExport,
    DMSList;

    public static final String ALL_INDICATORS = "ALL_INDICATORS";

    /**
     * The match is exact and case-sensitive on the constant name. An unknown name or null gives
     * null.
     */
    public static ProgressionIndicatorType getFromValue(String value) {
        return Arrays.stream(values()).filter(t -> t.name().equals(value)).findFirst().orElse(null);
    }

    /**
     * ALL_INDICATORS selects every type. Any other value gives a list of zero or one type, and it
     * is empty for an unknown name.
     */
    public static List<ProgressionIndicatorType> getConcernFromValue(String value) {
        if (ALL_INDICATORS.equals(value)) {
            return Arrays.asList(values());
        }
        List<ProgressionIndicatorType> concerned = new ArrayList<>();
        ProgressionIndicatorType type = getFromValue(value);
        if (type != null) {
            concerned.add(type);
        }
        return concerned;
    }
}
