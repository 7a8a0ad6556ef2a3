package com.openbee.easycapture.core.actors.commands;

import com.openbee.easycapture.context.HostContext;

/**
 * A message to the capture actor, about one host.
 */
public interface OBCommand {

    HostContext getHostContext();
}
