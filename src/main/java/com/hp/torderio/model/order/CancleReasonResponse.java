/*
 * Keeps cancel reasons in a raw Map with no key or value types, so every read needs a cast that is
 * checked only at runtime.
 */
package com.hp.torderio.model.order;

import java.util.Map;

public class CancleReasonResponse {

    private Map cancel_reasons;

    public Map getCancel_reasons() {
        return cancel_reasons;
    }

    public void setCancel_reasons(Map cancel_reasons) {
        this.cancel_reasons = cancel_reasons;
    }

}
