/*
 * Holds one host's settings as a stored OBObject: how forbidden characters are processed, and a
 * list of standard outputs, each tagged with an OUTPUT usage. getStandardOutputFromUsage selects
 * the outputs for one usage. reInitStandardOutput prunes the list against the host configuration,
 * removing outputs in place.
 */
package com.openbee.easycapture.core.model.general;

import com.openbee.easycapture.context.configuration.HostConfiguration;
import com.openbee.easycapture.core.model.OBObject;
import com.openbee.easycapture.core.model.output.ForbiddenCharProcess;
import com.openbee.easycapture.core.model.output.StandardOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The application settings of one host.
 */
public class AppInformation extends OBObject {

    /**
     * Points in the workflow where a standard output applies, compared with
     * StandardOutput.getUsage by identity.
     */
    public enum OUTPUT {
        AFTER_VIDEOCODAGE,
        AFTER_ACCOUNTS_ENTRY
    }

    private ForbiddenCharProcess forbiddenCharProcess = new ForbiddenCharProcess();
    private List<StandardOutput> standardOutputs = new ArrayList<>();

    public ForbiddenCharProcess getForbiddenCharProcess() {
        return forbiddenCharProcess;
    }

    public void setForbiddenCharProcess(ForbiddenCharProcess forbiddenCharProcess) {
        this.forbiddenCharProcess = forbiddenCharProcess;
    }

    public List<StandardOutput> getStandardOutputs() {
        return standardOutputs;
    }

    public void setStandardOutputs(List<StandardOutput> standardOutputs) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach this
        // object. A null argument throws NullPointerException.
        this.standardOutputs = new ArrayList<>(standardOutputs);
    }

    public List<StandardOutput> getStandardOutputFromUsage(OUTPUT usage) {
        // Returns a new mutable ArrayList, so changing it leaves standardOutputs untouched.
        return standardOutputs.stream().filter(s -> s.getUsage() == usage).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Drops the standard outputs that the host's configuration does not enable.
     */
    public void reInitStandardOutput(HostConfiguration configuration) {
        // Removes in place. An output whose kind the configuration does not enable is gone until
        // set again.
        standardOutputs.removeIf(s -> !configuration.isOutputEnabled(s.getOutput()));
    }
}
