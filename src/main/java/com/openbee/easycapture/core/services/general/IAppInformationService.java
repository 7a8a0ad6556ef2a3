/*
 * Contract for application information: server details, reading and saving the settings record,
 * and the standard outputs after checking them against the host.
 */
package com.openbee.easycapture.core.services.general;

import com.openbee.easycapture.core.model.general.AppInformation;
import com.openbee.easycapture.core.model.output.StandardOutput;

import java.util.List;
import java.util.Map;

public interface IAppInformationService {

    Map<String, Object> getInfoServer();

    AppInformation getAppInformation();

    void save(AppInformation appInformation);

    List<StandardOutput> getAndVerifyStandardOuputs();
}
