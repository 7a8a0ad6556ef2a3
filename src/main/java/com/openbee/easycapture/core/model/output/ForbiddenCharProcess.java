package com.openbee.easycapture.core.model.output;

/**
 * How characters that an output refuses are handled: each of them is replaced.
 */
public class ForbiddenCharProcess {

    private String forbiddenChars = "";
    private String replacement = "_";
}
