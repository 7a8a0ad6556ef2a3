/*
 * Copies the listing fields of a DocumentBean once, at construction. Buyer, third part and
 * document type are flattened to their names, each null when the bean has none. Later
 * reassignments on the bean are not reflected here.
 */
package com.openbee.easycapture.core.model.bean;

import java.util.Date;

/**
 * What a document list shows of a document.
 */
public class DocumentInformation {

    private String id;
    private String name;
    private DocumentState state;
    private Date creationDate;
    private String buyer;
    private String thirdPart;
    private String documentType;
    private boolean locked;
    private String lockedBy;

    public DocumentInformation(DocumentBean bean) {
        id = bean.getIdString();
        name = bean.getName();
        state = bean.getState();
        creationDate = bean.getCreationDate();
        // A bean without a buyer yields a null name here, instead of throwing.
        buyer = bean.getBuyer() == null ? null : bean.getBuyer().getName();
        thirdPart = bean.getThirdPart() == null ? null : bean.getThirdPart().getName();
        documentType = bean.getDocumentType() == null ? null : bean.getDocumentType().getName();
        locked = bean.isLocked();
        lockedBy = bean.getLockedBy();
    }
}
