/*
 * Outputs a host can enable, parsed by exact name from configuration.
 */
package com.openbee.easycapture.context.configuration;

public enum ApplicationOutput {
    DMS
}
