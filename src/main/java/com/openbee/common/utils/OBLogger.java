/*
 * Wraps an SLF4J logger so that each line starts with the context's host name in brackets.
 */
package com.openbee.common.utils;

import com.openbee.easycapture.context.HostContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A logger whose lines name the host they concern.
 */
public class OBLogger {

    private final Logger logger;

    public OBLogger(Class<?> clazz) {
        logger = LoggerFactory.getLogger(clazz);
    }

    public void debug(HostContext hostContext, String message) {
        // The placeholder form defers building the text until debug is enabled. A null hostContext
        // throws before logging.
        logger.debug("[{}] {}", hostContext.getHostName(), message);
    }

    /**
     * The prefix is concatenated so the Throwable can be passed as the last argument, which logs
     * its stack trace.
     */
    public void error(HostContext hostContext, String message, Throwable error) {
        logger.error("[" + hostContext.getHostName() + "] " + message, error);
    }
}
