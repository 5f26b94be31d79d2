/*
 * Holds one boolean flag, public as well as exposed by accessors, and false unless set.
 */
package com.hp.torderio.model.user;

public class DirectSellerResponse {
    public boolean have_dscard_flag;

    public boolean isHave_dscard_flag() {
        return have_dscard_flag;
    }

    public void setHave_dscard_flag(boolean have_dscard_flag) {
        this.have_dscard_flag = have_dscard_flag;
    }

}
