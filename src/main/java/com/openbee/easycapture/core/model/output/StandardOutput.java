package com.openbee.easycapture.core.model.output;

import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.model.general.AppInformation;

/**
 * An output sent to every document after the given step.
 */
public class StandardOutput {

    private ApplicationOutput output;
    private AppInformation.OUTPUT usage;

    public ApplicationOutput getOutput() {
        return output;
    }

    public AppInformation.OUTPUT getUsage() {
        return usage;
    }
}
