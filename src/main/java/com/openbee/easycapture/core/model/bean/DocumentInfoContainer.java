package com.openbee.easycapture.core.model.bean;

import java.util.List;

/**
 * A page of documents and the number of documents that the filter matched.
 */
public class DocumentInfoContainer {

    private List<DocumentInformation> documents;
    private long total;

    public DocumentInfoContainer(List<DocumentInformation> documents, long total) {
        this.documents = documents;
        this.total = total;
    }
}
