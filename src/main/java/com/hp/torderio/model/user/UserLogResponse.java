/*
 * Holds an agreement title, an agreement URL and a has_agreed value from a response. has_agreed is
 * a String rather than a boolean, so it is read as text, not tested as a flag.
 */
package com.hp.torderio.model.user;

public class UserLogResponse {

    private String agreement_title;
    private String agreement_url;
    private String has_agreed;

    public String getAgreement_title() {
        return agreement_title;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public String getHas_agreed() {
        return has_agreed;
    }

    public void setAgreement_title(String agreement_title) {
        this.agreement_title = agreement_title;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public void setHas_agreed(String has_agreed) {
        this.has_agreed = has_agreed;
    }
}
