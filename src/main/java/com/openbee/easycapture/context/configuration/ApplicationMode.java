/*
 * Modes a host can run in, parsed by exact name from configuration.
 */
package com.openbee.easycapture.context.configuration;

public enum ApplicationMode {
    VIDEOCODAGE,
    ACCOUNTING
}
