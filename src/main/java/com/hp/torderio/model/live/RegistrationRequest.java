/*
 * Request body holding a single int live_id, reachable as a public field or through accessors.
 */
package com.hp.torderio.model.live;

public class RegistrationRequest {
    /**
     * live_id : 2
     */

    public int live_id;

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }
}
