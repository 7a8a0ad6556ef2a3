/*
 * Models a captured document as a stored OBObject: its name, parties, type, template, index
 * values, lock, outputs, DMS validation tasks and state history. A new bean starts in
 * WORKFLOW_DONE with the current date, empty indexes, no outputs and an empty history. Locking
 * keeps three fields in step: lock sets the flag, login and session together, and setLocked(false)
 * clears all three. An unlocked bean therefore never keeps a stale holder. changeState only
 * replaces the state, and history is recorded separately through getDocStatesManager.
 */
package com.openbee.easycapture.core.model.bean;

import com.openbee.easycapture.core.model.OBObject;
import com.openbee.easycapture.core.model.bean.output.DocumentOutputs;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSTaskValidation;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.part.ThirdPart;
import com.openbee.easycapture.core.model.users.DMSUser;
import com.openbee.easycapture.core.template.DocumentType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A captured document, its indexes and where it stands in the workflow.
 */
public class DocumentBean extends OBObject {

    private String name;
    /**
     * The starting state for a bean built by either constructor.
     */
    private DocumentState state = DocumentState.WORKFLOW_DONE;
    private Date creationDate = new Date();
    private Buyer buyer;
    private ThirdPart thirdPart;
    private DocumentType documentType;
    private String templateID;
    private FlatDocumentIndexes flatDocumentIndexes = new FlatDocumentIndexes();
    /**
     * Stays null until setLockedObjects is called.
     */
    private List<String> lockedObjects;
    private boolean locked;
    /**
     * Login of the lock holder. InvoiceWorkflowFacade.isLocked reports a lock only when this
     * differs from the asking user's login.
     */
    private String lockedBy;
    /**
     * Session that took the lock. InvoiceWorkflowFacade.unlockForUser releases without force only
     * when the caller's session equals it.
     */
    private String lockSessionID;
    private boolean saved;
    private boolean duplicate;
    private DocumentOutputs documentOutputs = new DocumentOutputs();
    private DocStatesManager docStatesManager = new DocStatesManager();
    private List<DMSTaskValidation> dmsValidationTasks = new ArrayList<>();

    public DocumentBean() {
    }

    public DocumentBean(String name, Buyer buyer) {
        this.name = name;
        this.buyer = buyer;
    }

    public String getName() {
        return name;
    }

    public DocumentState getState() {
        return state;
    }

    /**
     * Replaces the state without adding a DocStatesManager entry.
     */
    public void changeState(DocumentState state) {
        this.state = state;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Buyer getBuyer() {
        return buyer;
    }

    public void setBuyer(Buyer buyer) {
        this.buyer = buyer;
    }

    public ThirdPart getThirdPart() {
        return thirdPart;
    }

    public void setThirdPart(ThirdPart thirdPart) {
        this.thirdPart = thirdPart;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public FlatDocumentIndexes getFlatDocumentIndexes() {
        return flatDocumentIndexes;
    }

    public void setFlatDocumentIndexes(FlatDocumentIndexes flatDocumentIndexes) {
        this.flatDocumentIndexes = flatDocumentIndexes;
    }

    public void setLockedObjects(List<String> lockedObjects) {
        this.lockedObjects = lockedObjects;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Setting true leaves lockedBy and lockSessionID as they are, while setting false clears both
     * to null.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (!locked) {
            lockedBy = null;
            lockSessionID = null;
        }
    }

    /**
     * Overwrites any current holder and session without checking them. For example, a bean held by
     * one login passes to a second login and session outright.
     */
    public void lock(String login, String sessionID) {
        locked = true;
        lockedBy = login;
        lockSessionID = sessionID;
    }

    public String getLockedBy() {
        return lockedBy;
    }

    public String getLockSessionID() {
        return lockSessionID;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setDuplicate(boolean duplicate) {
        this.duplicate = duplicate;
    }

    public DocumentOutputs getDocumentOutputs() {
        return documentOutputs;
    }

    public DocStatesManager getDocStatesManager() {
        return docStatesManager;
    }

    /**
     * Returns the live list that addDMSValidationTask appends to.
     */
    public List<DMSTaskValidation> getDmsValidationTasks() {
        return dmsValidationTasks;
    }

    /**
     * Appends the task to the end of the list, in call order.
     */
    public void addDMSValidationTask(DMSTaskValidation task, DMSUser user) {
        dmsValidationTasks.add(task);
    }
}
