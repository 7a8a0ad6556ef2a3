/*
 * Gives the host's application information: a live snapshot of the server and JVM, the stored
 * settings record, and the standard outputs checked against the host configuration. Settings come
 * from the DAO built for the host, and the version number comes from the injected application
 * config.
 */
package com.openbee.easycapture.core.services.general;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.general.AppInformationDAO;
import com.openbee.easycapture.core.dao.general.AppInformationDAOFactory;
import com.openbee.easycapture.core.model.general.AppInformation;
import com.openbee.easycapture.core.model.output.StandardOutput;
import com.typesafe.config.Config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppInformationService implements IAppInformationService {

    private final HostContext hostContext;
    private final Config config;
    private final AppInformationDAO appInformationDAO;

    @Inject
    public AppInformationService(@Assisted HostContext hostContext, Config config,
                                 AppInformationDAOFactory appInformationDAOFactory) {
        this.hostContext = hostContext;
        this.config = config;
        this.appInformationDAO = appInformationDAOFactory.create(hostContext);
    }

    @Override
    public Map<String, Object> getInfoServer() {
        Runtime runtime = Runtime.getRuntime();
        // A LinkedHashMap keeps the keys in the order they are put, so callers see them as listed
        // here.
        Map<String, Object> info = new LinkedHashMap<>();
        // Typesafe Config's getString throws ConfigException.Missing when this key is absent.
        info.put("applicationVersion", config.getString("capture.applicationVersion"));
        info.put("javaVersion", System.getProperty("java.version"));
        info.put("os", System.getProperty("os.name") + " " + System.getProperty("os.version") + " ("
                       + System.getProperty("os.arch") + ")");
        info.put("processors", runtime.availableProcessors());
        // The three memory figures come from Runtime, are in bytes and are read at the time of the
        // call.
        info.put("freeMemory", runtime.freeMemory());
        info.put("totalMemory", runtime.totalMemory());
        info.put("maxMemory", runtime.maxMemory());
        return info;
    }

    @Override
    public AppInformation getAppInformation() {
        return appInformationDAO.getAppInformation();
    }

    /**
     * Saves the settings as the host's one record.
     */
    @Override
    public void save(AppInformation appInformation) {
        // Taking the stored record's id makes the save target that record; this relies on
        // getAppInformation returning it.
        appInformation.setIdString(appInformationDAO.getAppInformation().getIdString());
        appInformationDAO.save(appInformation);
    }

    @Override
    public List<StandardOutput> getAndVerifyStandardOuputs() {
        AppInformation appInformation = getAppInformation();
        // The outputs are rebuilt from the host configuration on a freshly read record, which is
        // not saved here.
        appInformation.reInitStandardOutput(hostContext.getHostConfiguration());
        return appInformation.getStandardOutputs();
    }
}
