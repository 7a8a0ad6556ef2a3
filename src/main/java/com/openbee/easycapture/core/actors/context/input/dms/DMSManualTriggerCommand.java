/*
 * Immutable message asking the capture actor to absorb one host's input folder now. On receipt,
 * the actor creates that host's absorption service and passes this input way to absorb. Commands
 * are handled one at a time, in the order they arrive.
 */
package com.openbee.easycapture.core.actors.context.input.dms;

import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.actors.commands.OBCommand;
import com.openbee.easycapture.core.input.DMSFolderInputWay;

/**
 * Absorb now the documents waiting in a DMS input folder.
 */
public class DMSManualTriggerCommand implements OBCommand {

    private final HostContext hostContext;
    private final DMSFolderInputWay inputWay;

    public DMSManualTriggerCommand(HostContext hostContext, DMSFolderInputWay inputWay) {
        this.hostContext = hostContext;
        this.inputWay = inputWay;
    }

    @Override
    public HostContext getHostContext() {
        return hostContext;
    }

    public DMSFolderInputWay getInputWay() {
        return inputWay;
    }
}
