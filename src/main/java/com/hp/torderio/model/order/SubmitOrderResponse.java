/*
 * Extends ErrorResponse with a status string and a lucky-draw flag.
 */
package com.hp.torderio.model.order;

public class SubmitOrderResponse extends ErrorResponse {

    /**
     * The flag is kept as a String, not a boolean, so callers must compare its text to decide.
     */
    private String is_lucky_draw_enable;
    private String status;


    public String getIs_lucky_draw_enable() {
        return is_lucky_draw_enable;
    }

    public String getStatus() {
        return status;
    }

    public void setIs_lucky_draw_enable(String is_lucky_draw_enable) {
        this.is_lucky_draw_enable = is_lucky_draw_enable;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
