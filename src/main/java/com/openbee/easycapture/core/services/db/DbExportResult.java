/*
 * Holds the parameters of one database export: the target folder, which kinds of data to archive
 * with their cut-off dates, and the buyer. It also holds the export's progress state, an error
 * message and per-collection counts of exported and archived records. The constructor fixes the
 * parameters. The state and error are set afterwards, and the counts are filled through the live
 * maps the getters return.
 */
package com.openbee.easycapture.core.services.db;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A database export request, with its state and the records written by collection.
 */
public class DbExportResult {

    public enum STATE {
        RUNNING,
        DONE,
        FAILED
    }

    private String exportFolder;
    private boolean archiveLogs;
    private boolean archiveBundles;
    private boolean archiveDocs;
    private GregorianCalendar docsDateTo;
    private GregorianCalendar bundlesDateTo;
    private String buyerID;
    /**
     * Volatile, so a state written by the thread running the export is visible to other threads
     * without locking.
     */
    private volatile STATE state;
    private String error;
    /**
     * Both count maps are ConcurrentHashMap, so several threads can update them without outside
     * locking; null keys and values are rejected.
     */
    private Map<String, Integer> exported = new ConcurrentHashMap<>();
    private Map<String, Integer> archived = new ConcurrentHashMap<>();

    public DbExportResult(String exportFolder, boolean archiveLogs, boolean archiveBundles, boolean archiveDocs,
                          GregorianCalendar docsDateTo, GregorianCalendar bundlesDateTo, String buyerID) {
        this.exportFolder = exportFolder;
        this.archiveLogs = archiveLogs;
        this.archiveBundles = archiveBundles;
        this.archiveDocs = archiveDocs;
        this.docsDateTo = docsDateTo;
        this.bundlesDateTo = bundlesDateTo;
        this.buyerID = buyerID;
    }

    public String getExportFolder() {
        return exportFolder;
    }

    public boolean isArchiveLogs() {
        return archiveLogs;
    }

    public boolean isArchiveDocs() {
        return archiveDocs;
    }

    public GregorianCalendar getDocsDateTo() {
        return docsDateTo;
    }

    public String getBuyerID() {
        return buyerID;
    }

    public void setState(STATE state) {
        this.state = state;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Map<String, Integer> getExported() {
        return exported;
    }

    public Map<String, Integer> getArchived() {
        return archived;
    }
}
