/*
 * Immutable message naming the host whose DMS settings were saved. The capture actor answers it by
 * keeping the same behavior.
 */
package com.openbee.easycapture.core.actors.context.input;

import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.actors.commands.OBCommand;

/**
 * The host's DMS configuration was saved.
 */
public class DMSConfigChangedCommand implements OBCommand {

    private final HostContext hostContext;

    public DMSConfigChangedCommand(HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public HostContext getHostContext() {
        return hostContext;
    }
}
