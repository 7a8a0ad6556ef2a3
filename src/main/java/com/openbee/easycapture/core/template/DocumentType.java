/*
 * Holds a document type's name, description, colour and keywords. The no-argument constructor
 * starts keywords as an empty list; the full constructor keeps the list it is given, null
 * included.
 */
package com.openbee.easycapture.core.template;

import com.openbee.easycapture.core.model.OBObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of document (invoice, order...) with the keywords that recognise it.
 */
public class DocumentType extends OBObject {

    private String name;
    private String description;
    private String color;
    private List<String> keywords = new ArrayList<>();

    public DocumentType() {
    }

    public DocumentType(String id, String name, String description, String color, List<String> keywords) {
        // id is the field inherited from OBObject, so the type's identifier is set here too.
        this.id = id;
        this.name = name;
        this.description = description;
        this.color = color;
        this.keywords = keywords;
    }

    public String getName() {
        return name;
    }
}
