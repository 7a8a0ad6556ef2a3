/*
 * Contract for outputs: the available output methods, whether validation can happen, filling a
 * document's output information for a user, and sending its outputs with retry and synchronous
 * flags.
 */
package com.openbee.easycapture.core.services.output;

import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.users.OBUser;

import java.util.List;

public interface IManageOutputService {

    List<ApplicationOutput> getOutputMethods();

    boolean canValidate();

    void fillOutputInformation(DocumentBean bean, OBUser user);

    void sendOutput(DocumentBean bean, OBUser user, boolean retry, boolean synchronous);
}
