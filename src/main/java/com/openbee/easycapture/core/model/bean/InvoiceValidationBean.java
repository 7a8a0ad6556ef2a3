/*
 * Carries a save or validation request for a document. It exposes only getters and has just the
 * default constructor. validAccountEntries starts as an empty list, while every other reference
 * field starts null, so callers must handle nulls for indexes, comments, third part, template
 * account entry and validation task.
 */
package com.openbee.easycapture.core.model.bean;

import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.accounting.entries.TemplateAccountEntry;
import com.openbee.easycapture.core.model.output.dms.DMSComment;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSTaskValidation;
import com.openbee.easycapture.core.model.part.ThirdPart;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user sends when saving or validating a document.
 */
public class InvoiceValidationBean {

    /**
     * Null unless filled in, so callers must check before formatting the index values.
     */
    private FlatDocumentIndexes flatDocumentIndexes;
    private List<String> lockedObjects;
    private List<DMSComment> waitingDmsComments;
    private ThirdPart thirdPart;
    private String idBuyer;
    private String templateParentID;
    /**
     * The only reference field given a starting value, so iterating it is safe even when nothing
     * was sent.
     */
    private List<AccountEntry> validAccountEntries = new ArrayList<>();
    /**
     * Zero unless filled in. A duration of this type is what DocStatesManager.addDocState records.
     */
    private long validationDuration;
    private TemplateAccountEntry templateAccountEntry;
    /**
     * False unless set, and read through a getX-style getter rather than isX.
     */
    private boolean saveTemplateAccountEntry;
    private DMSTaskValidation validationTask;
    /**
     * False unless set, and also read through a getX-style getter.
     */
    private boolean sendOutputSynchrone;

    public FlatDocumentIndexes getFlatDocumentIndexes() {
        return flatDocumentIndexes;
    }

    public List<String> getLockedObjects() {
        return lockedObjects;
    }

    public List<DMSComment> getWaitingDmsComments() {
        return waitingDmsComments;
    }

    public ThirdPart getThirdPart() {
        return thirdPart;
    }

    public String getIdBuyer() {
        return idBuyer;
    }

    public String getTemplateParentID() {
        return templateParentID;
    }

    public List<AccountEntry> getValidAccountEntries() {
        return validAccountEntries;
    }

    public long getValidationDuration() {
        return validationDuration;
    }

    public TemplateAccountEntry getTemplateAccountEntry() {
        return templateAccountEntry;
    }

    public boolean getSaveTemplateAccountEntry() {
        return saveTemplateAccountEntry;
    }

    public DMSTaskValidation getValidationTask() {
        return validationTask;
    }

    public boolean getSendOutputSynchrone() {
        return sendOutputSynchrone;
    }
}
