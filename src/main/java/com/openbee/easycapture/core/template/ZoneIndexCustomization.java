package com.openbee.easycapture.core.template;

/**
 * Where an index is read on the page, as a buyer or third part customised it.
 */
public class ZoneIndexCustomization {

    private String indexName;
    private int page;
    private double x;
    private double y;
    private double width;
    private double height;
}
