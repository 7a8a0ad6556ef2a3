package com.openbee.easycapture.core.model.output;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * How characters that an output refuses are handled: each of them is replaced.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
public class ForbiddenCharProcess {

    private String forbiddenChars = "";
    private String replacement = "_";
}
