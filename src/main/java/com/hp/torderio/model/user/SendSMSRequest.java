/*
 * Request body naming a target and a template. target_type and template_id start with fixed
 * values, so only target_value must be set when those fit. The fields are package-private, so
 * same-package code can bypass the setters.
 */
package com.hp.torderio.model.user;

public class SendSMSRequest {

    String target_type = "union_id";
    String target_value;
    String template_id = "rcmanager";

    public String getTarget_type() {
        return target_type;
    }

    public String getTarget_value() {
        return target_value;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public void setTarget_value(String target_value) {
        this.target_value = target_value;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }
}
