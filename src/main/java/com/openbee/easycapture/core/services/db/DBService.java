/*
 * Exports one host's data. Each DAO is registered under a collection name and dumped to a JSON
 * file in a background task, after which the request can archive logs and documents by removing
 * them from the host. A progression indicator guards against two exports at once. A shared holder
 * keeps the last request of each host, so getDbExportResult can report its state, counts and error
 * while the export runs and after it ends. sendExportDB must come first; before that,
 * getDbExportResult returns null for the host.
 */
package com.openbee.easycapture.core.services.db;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.common.utils.OBLogger;
import com.openbee.common.utils.ProgressionIndicator;
import com.openbee.common.utils.ProgressionIndicatorType;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.MemoryDAO;
import com.openbee.easycapture.core.dao.accounting.AccountEntryDAOFactory;
import com.openbee.easycapture.core.dao.bean.DMSConfigDAOFactory;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.dao.connectors.ConnectorDAOFactory;
import com.openbee.easycapture.core.dao.general.AppInformationDAOFactory;
import com.openbee.easycapture.core.dao.licence.LicenceDAOFactory;
import com.openbee.easycapture.core.dao.logs.LogDAOFactory;
import com.openbee.easycapture.core.dao.part.BuyerDAOFactory;
import com.openbee.easycapture.core.dao.part.ThirdPartDAOFactory;
import com.openbee.easycapture.core.dao.template.DocumentTypeDAOFactory;
import com.openbee.easycapture.core.dao.template.TemplateDAOFactory;
import com.openbee.easycapture.core.dao.user.UserDAOFactory;
import com.openbee.easycapture.core.model.OBObject;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.exceptions.OBAlreadyProcessingException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.inject.Singleton;

import play.libs.Json;

public class DBService implements IDBService {

    /** The last export request of each host, kept as long as the server runs. */
    @Singleton
    static class LastRequests {
        /**
         * Written by sendExportDB and read by getDbExportResult, possibly from different threads,
         * hence a concurrent map. A newer request of a host replaces the older one.
         */
        private final Map<String, DbExportResult> byHost = new ConcurrentHashMap<>();
    }

    private final OBLogger logger = new OBLogger(DBService.class);

    private final HostContext hostContext;
    private final LastRequests lastRequests;
    /** The host's DAOs by collection name. */
    private final Map<String, MemoryDAO<?>> collections = new LinkedHashMap<>();

    @Inject
    public DBService(@Assisted HostContext hostContext, LastRequests lastRequests, UserDAOFactory users,
                     DMSConfigDAOFactory dmsConfig, AppInformationDAOFactory appInformation,
                     AccountEntryDAOFactory accountEntries, DocumentBeanDAOFactory documents,
                     DocumentTypeDAOFactory documentTypes, TemplateDAOFactory templates, BuyerDAOFactory buyers,
                     ThirdPartDAOFactory thirdParts, ConnectorDAOFactory connectors, LogDAOFactory logs,
                     LicenceDAOFactory licences) {
        this.hostContext = hostContext;
        this.lastRequests = lastRequests;
        // The LinkedHashMap keeps this order for writing the files and counting progress. The keys
        // double as file names (users.json and so on) and as the names that export and archive
        // look up, so renaming "logs" or "documents" breaks archiving.
        collections.put("users", users.create(hostContext));
        collections.put("dmsConfig", dmsConfig.create(hostContext));
        collections.put("appInformation", appInformation.create(hostContext));
        collections.put("accountEntries", accountEntries.create(hostContext));
        collections.put("documents", documents.create(hostContext));
        collections.put("documentTypes", documentTypes.create(hostContext));
        collections.put("templates", templates.create(hostContext));
        collections.put("buyers", buyers.create(hostContext));
        collections.put("thirdParts", thirdParts.create(hostContext));
        collections.put("connectors", connectors.create(hostContext));
        collections.put("logs", logs.create(hostContext));
        collections.put("licences", licences.create(hostContext));
    }

    /**
     * Starts the export in the background under the DBExport progression indicator; refused while
     * an export runs.
     */
    @Override
    public void sendExportDB(DbExportResult request) throws OBAlreadyProcessingException {
        // Locking on the indicator makes the running check and the start one step for every caller
        // holding that indicator. Without the lock, two calls could both see it stopped and both
        // start an export.
        ProgressionIndicator indicator = hostContext.getProgressionIndicatorFromType(ProgressionIndicatorType.DBExport);
        synchronized (indicator) {
            if (indicator.isRunning()) {
                throw new OBAlreadyProcessingException("A database export is already running");
            }
            // The total is the number of collections, twelve here. Export increments once per file
            // written, so progress reaches the total before any archiving starts.
            indicator.start(null, collections.size());
        }
        request.setState(DbExportResult.STATE.RUNNING);
        // Registered before the task starts, so a status query sees RUNNING at once. Export then
        // updates this same object in place.
        lastRequests.byHost.put(hostContext.getHostName(), request);
        // sendExportDB returns at once. Failures show up only through the request's state and
        // error.
        CompletableFuture.runAsync(() -> export(request, indicator));
    }

    /**
     * Writes each collection as a JSON file (an array of its records) into the export folder, then
     * removes from the host what the request archives: the exported logs, and the exported documents
     * of its buyer created before its docsDateTo.
     */
    private void export(DbExportResult request, ProgressionIndicator indicator) {
        try {
            // Creates the folder and any missing parents. An existing folder is reused, and files
            // of the same name in it are overwritten.
            Path folder = Files.createDirectories(Paths.get(request.getExportFolder()));
            Map<String, List<? extends OBObject>> exported = new LinkedHashMap<>();
            for (Map.Entry<String, MemoryDAO<?>> collection : collections.entrySet()) {
                List<? extends OBObject> records = collection.getValue().getAll();
                // Each file holds a pretty-printed JSON array of the collection's records, for
                // example logs.json for the logs.
                Files.writeString(folder.resolve(collection.getKey() + ".json"), Json.prettyPrint(Json.toJson(records)));
                // The written lists are kept so that archiving removes exactly the records that
                // went into the files, not records added after the dump.
                exported.put(collection.getKey(), records);
                request.getExported().put(collection.getKey(), records.size());
                indicator.increment();
            }
            // Archiving runs only after every file is written, so a failed write leaves the host's
            // data untouched.
            if (request.isArchiveLogs()) {
                archive(request, "logs", exported.get("logs"));
            }
            if (request.isArchiveDocs()) {
                // A document is archived only if it has a buyer whose id equals the request's
                // buyer id and it was created strictly before docsDateTo. For example, with
                // docsDateTo at midnight starting a day, documents created on that day stay.
                archive(request, "documents", exported.get("documents").stream().map(DocumentBean.class::cast)
                        .filter(d -> d.getBuyer() != null && request.getBuyerID().equals(d.getBuyer().getIdString())
                                     && d.getCreationDate().before(request.getDocsDateTo().getTime()))
                        .collect(Collectors.toList()));
            }
            // DONE is reached only when every file and every requested archive succeeded.
            request.setState(DbExportResult.STATE.DONE);
        } catch (Exception e) {
            // Any failure, in a write or in a removal, is logged and stored on the request as
            // FAILED with its message. Removals made before the failure stay done.
            logger.error(hostContext, "Database export failed", e);
            request.setError(e.getMessage());
            request.setState(DbExportResult.STATE.FAILED);
        } finally {
            // Runs after success and after failure alike, so the indicator stops running and a
            // later sendExportDB is accepted.
            indicator.finish();
        }
    }

    private void archive(DbExportResult request, String collection, List<? extends OBObject> records) {
        // Removes each record by id from the named collection's DAO. The archived count is the
        // number of records passed in.
        records.forEach(r -> collections.get(collection).remove(r.getIdString()));
        request.getArchived().put(collection, records.size());
    }

    @Override
    public DbExportResult getDbExportResult() {
        // Returns the very object that export updates, so its state and counts change while the
        // export runs.
        return lastRequests.byHost.get(hostContext.getHostName());
    }
}
