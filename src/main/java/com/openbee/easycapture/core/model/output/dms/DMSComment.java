package com.openbee.easycapture.core.model.output.dms;

/**
 * A comment on a document in the DMS; an id of zero or less is a comment not yet in the DMS.
 */
public class DMSComment {

    private long id;
    private String text;
    private String author;

    public DMSComment() {
    }

    public DMSComment(long id, String text, String author) {
        this.id = id;
        this.text = text;
        this.author = author;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getAuthor() {
        return author;
    }
}
