/*
 * Holds a single Tags list. Renaming the capitalised field would break its match with the service
 * key, and a reply without that key leaves the list null.
 */
package com.hp.torderio.model.dashboard;

import java.util.List;

/**
 * Default tags offered for the e-card. The capitalised field name is the key the e-card service
 * sends, as in BackGroundTemplatesResponse.
 */
public class PersonalTagsResponse {

    private List<String> Tags;

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }
}
