/*
 * A singleton registry that maps each host name to its HostContext. On first request for a host it
 * creates a context with a configuration read from the injected Config. Reset rebuilds only the
 * configuration and indicators of a context that is registered here. maintenancePrint writes a
 * text report covering every context.
 */
package com.openbee.easycapture.context;

import com.google.inject.Inject;
import com.openbee.easycapture.context.configuration.HostConfiguration;
import com.typesafe.config.Config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

/**
 * Holds one HostContext per host name, made on first use.
 */
@Singleton
public class OBContextManager {

    private final Config config;
    private final Map<String, HostContext> contexts = new ConcurrentHashMap<>();

    @Inject
    public OBContextManager(Config config) {
        this.config = config;
    }

    public HostContext getHostContext(String hostName) {
        // computeIfAbsent makes concurrent first requests for one host share a single context. A
        // null host name throws, because ConcurrentHashMap rejects null keys.
        return contexts.computeIfAbsent(hostName, h -> new HostContext(h, new HostConfiguration(config)));
    }

    public boolean resetHostContext(HostContext hostContext) {
        // Refuses null and any instance other than the one registered under its name, such as a
        // context built outside this manager.
        if (hostContext == null || contexts.get(hostContext.getHostName()) != hostContext) {
            return false;
        }
        // Builds a fresh configuration from the same injected Config. A missing or invalid key
        // throws here instead of returning false.
        hostContext.reset(new HostConfiguration(config));
        return true;
    }

    public String maintenancePrint() {
        StringBuilder report = new StringBuilder();
        // Iterating a concurrent map means contexts added during the report may or may not appear.
        contexts.values().forEach(context -> {
            report.append("Host: ").append(context.getHostName()).append('\n')
                  .append("  mode: ").append(context.getHostConfiguration().getApplicationMode()).append('\n')
                  .append("  sessions: ").append(context.getAuthenticationContext().getSessions().size()).append('\n')
                  .append("  registered clients: ")
                  .append(context.getAuthenticationContext().getElementsRegistered().size()).append('\n');
            // Only type-keyed indicators that are running are listed, for example "  running:
            // DBExport 3/10". Id-keyed indicators are not reported.
            context.getIndicatorsByType().forEach((type, indicator) -> {
                if (indicator.isRunning()) {
                    report.append("  running: ").append(type).append(' ')
                          .append(indicator.getCurrent()).append('/').append(indicator.getTotal()).append('\n');
                }
            });
        });
        return report.toString();
    }
}
