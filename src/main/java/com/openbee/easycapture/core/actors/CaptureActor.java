package com.openbee.easycapture.core.actors;

import akka.actor.typed.Behavior;
import akka.actor.typed.javadsl.Behaviors;

import com.openbee.easycapture.core.actors.commands.OBCommand;
import com.openbee.easycapture.core.actors.context.input.DMSConfigChangedCommand;
import com.openbee.easycapture.core.actors.context.input.dms.DMSManualTriggerCommand;
import com.openbee.easycapture.core.services.input.dms.IDMSAbsorptionServiceFactory;

/**
 * The capture actor: absorbs documents from the DMS input folders on demand.
 */
public final class CaptureActor {

    private CaptureActor() {
    }

    public static Behavior<OBCommand> create(IDMSAbsorptionServiceFactory absorptionServiceFactory) {
        return Behaviors.receive(OBCommand.class)
                        .onMessage(DMSManualTriggerCommand.class, command -> {
                            absorptionServiceFactory.create(command.getHostContext()).absorb(command.getInputWay());
                            return Behaviors.same();
                        })
                        // Nothing keeps the DMS configuration: each service reads it from its DAO at each
                        // call, so the saved one is already in force.
                        .onMessage(DMSConfigChangedCommand.class, command -> Behaviors.same())
                        .build();
    }
}
