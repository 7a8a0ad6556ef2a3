package com.openbee.easycapture.core.dao;

import com.fasterxml.jackson.databind.JsonNode;
import com.openbee.easycapture.core.model.OBObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bson.types.ObjectId;

import play.libs.Json;

/**
 * The records of one host, kept in memory by id as JSON documents, as a database would keep them:
 * a record read is a copy, and a change is kept only once it is saved.
 */
public class MemoryDAO<T extends OBObject> {

    private final Class<T> type;
    private final Map<String, JsonNode> records = new LinkedHashMap<>();

    public MemoryDAO(Class<T> type) {
        this.type = type;
    }

    public synchronized T save(T record) {
        if (record.getIdString() == null || record.getIdString().isEmpty()) {
            record.setIdString(ObjectId.get().toHexString());
        }
        records.put(record.getIdString(), Json.toJson(record));
        return record;
    }

    public synchronized T getById(String id) {
        JsonNode record = id == null ? null : records.get(id);
        return record == null ? null : Json.fromJson(record, type);
    }

    public synchronized List<T> getAll() {
        return records.values().stream().map(r -> Json.fromJson(r, type)).collect(Collectors.toList());
    }

    public synchronized boolean remove(String id) {
        return records.remove(id) != null;
    }
}
