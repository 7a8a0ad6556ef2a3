/*
 * Holds the state kept for one host: its configuration, its authentication data, and progress
 * indicators keyed either by operation type or by a caller-chosen id. OBContextManager creates one
 * per host name and calls reset to swap in a fresh configuration. Reset drops every indicator but
 * keeps sessions and registered clients. The indicator maps are concurrent, so parallel requests
 * for the same key get one shared indicator.
 */
package com.openbee.easycapture.context;

import com.openbee.common.utils.ProgressionIndicator;
import com.openbee.common.utils.ProgressionIndicatorType;
import com.openbee.easycapture.context.configuration.HostConfiguration;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Everything the service keeps for one host name.
 */
public class HostContext {

    private final String hostName;
    /**
     * Not final because reset replaces it.
     */
    private HostConfiguration hostConfiguration;
    private final AuthenticationContext authenticationContext = new AuthenticationContext();
    private final Map<ProgressionIndicatorType, ProgressionIndicator> indicatorsByType = new ConcurrentHashMap<>();
    private final Map<String, ProgressionIndicator> indicatorsByID = new ConcurrentHashMap<>();

    public HostContext(String hostName, HostConfiguration hostConfiguration) {
        this.hostName = hostName;
        this.hostConfiguration = hostConfiguration;
    }

    public String getHostName() {
        return hostName;
    }

    public HostConfiguration getHostConfiguration() {
        return hostConfiguration;
    }

    public AuthenticationContext getAuthenticationContext() {
        return authenticationContext;
    }

    /**
     * Package-private, so only code in this package can call it. Indicators already held by
     * running tasks keep working but can no longer be reached through this context.
     */
    void reset(HostConfiguration configuration) {
        hostConfiguration = configuration;
        indicatorsByType.clear();
        indicatorsByID.clear();
    }

    /**
     * The indicator is created on first request with no specific id, so each type has at most one
     * indicator per host until reset.
     */
    public ProgressionIndicator getProgressionIndicatorFromType(ProgressionIndicatorType type) {
        return indicatorsByType.computeIfAbsent(type, t -> new ProgressionIndicator(t, null));
    }

    /**
     * An id that is already present returns its existing indicator; no new one is made.
     */
    public ProgressionIndicator createProgressionIndicatorFromSpecificID(String specificID) {
        return indicatorsByID.computeIfAbsent(specificID, id -> new ProgressionIndicator(null, id));
    }

    /**
     * Plain lookup: null when the id was never created or has been deleted.
     */
    public ProgressionIndicator getProgressionIndicatorFromSpecificID(String specificID) {
        return indicatorsByID.get(specificID);
    }

    public void deleteProgressionIndicatorFromSpecificID(String specificID) {
        indicatorsByID.remove(specificID);
    }

    /**
     * Gives the manager the live map for its report, not a copy.
     */
    Map<ProgressionIndicatorType, ProgressionIndicator> getIndicatorsByType() {
        return indicatorsByType;
    }

    /**
     * A stable id of this machine, from its host name and network hardware addresses.
     */
    public String getUidcomputer() {
        // The same host name and the same interfaces, listed in the same order, give the same id.
        // Interfaces without a hardware address add nothing to the digest.
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(InetAddress.getLocalHost().getHostName().getBytes(StandardCharsets.UTF_8));
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.getHardwareAddress() != null) {
                    digest.update(ni.getHardwareAddress());
                }
            }
            // nameUUIDFromBytes hashes the digest again with MD5 into a version 3 UUID, so the
            // result has the usual 36-character form.
            return UUID.nameUUIDFromBytes(digest.digest()).toString();
        } catch (Exception e) {
            // Any failure, such as an unresolvable local host or a missing interface list, gives
            // null, so callers must handle null.
            return null;
        }
    }
}
