/*
 * Reads a host's mode and enabled outputs once, at construction, from the injected configuration.
 * The values are fixed afterwards.
 */
package com.openbee.easycapture.context.configuration;

import com.typesafe.config.Config;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Configuration of one host, read from the "capture.host" block of application.conf.
 */
public class HostConfiguration {

    private final ApplicationMode applicationMode;
    private final List<ApplicationOutput> outputs;

    public HostConfiguration(Config config) {
        // A missing path or key throws a Config exception. valueOf throws IllegalArgumentException
        // for a name that does not exactly match a constant, for example "accounting" in lower
        // case.
        Config host = config.getConfig("capture.host");
        applicationMode = ApplicationMode.valueOf(host.getString("applicationMode"));
        outputs = host.getStringList("outputs").stream()
                      .map(ApplicationOutput::valueOf)
                      .collect(Collectors.toList());
    }

    public ApplicationMode getApplicationMode() {
        return applicationMode;
    }

    public List<ApplicationOutput> getOutputs() {
        return outputs;
    }

    /**
     * Uses list membership, so an output listed twice is still just enabled.
     */
    public boolean isOutputEnabled(ApplicationOutput output) {
        return outputs.contains(output);
    }
}
