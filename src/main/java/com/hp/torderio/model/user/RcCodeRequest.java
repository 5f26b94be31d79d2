/*
 * Request body with a platform, a contact id, a source and a list of optional parameters, all
 * strings. Every field starts null and nothing is checked, so a value never set stays null.
 */
package com.hp.torderio.model.user;

import java.util.List;

public class RcCodeRequest {

    private String platform;
    /**
     * A String here, while ProfileBean keeps contact_id as a long, so copying the id from a
     * profile needs a conversion.
     */
    private String contact_id;
    private String source;
    private List<String> optional_parameters;

    public String getContact_id() {
        return contact_id;
    }

    public List<String> getOptional_parameters() {
        return optional_parameters;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSource() {
        return source;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void setOptional_parameters(List<String> optional_parameters) {
        this.optional_parameters = optional_parameters;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
