/*
 * Stores one JSON text under a string key as a row of a Room table. Room reads and writes the
 * private json field through its getter and setter.
 */
package com.hp.torderio.model.dashboard;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity caching the last JSON answer of a dashboard request, keyed by request and
 * environment.
 */
@Entity
public class JsonData {

    /**
     * Room needs this primary key to be non-null, and a second row with the same id clashes with
     * the first.
     */
    @NonNull
    @PrimaryKey
    public String id;

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
