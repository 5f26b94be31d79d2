/*
 * Wraps StorageAuthItem entries in a single objects list, kept by reference and null until set.
 */
package com.hp.torderio.model.upload;

import java.util.List;

public class StorageAuthRequest {
    private List<StorageAuthItem> objects;

    public List<StorageAuthItem> getObjects() {
        return objects;
    }

    public void setObjects(List<StorageAuthItem> objects) {
        this.objects = objects;
    }
}
