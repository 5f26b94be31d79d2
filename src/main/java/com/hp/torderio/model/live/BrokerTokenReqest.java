/*
 * Request body carrying a single room_id, which is reachable both as a public field and through
 * its accessors.
 */
package com.hp.torderio.model.live;

public class BrokerTokenReqest {

    /**
     * room_id : 123456
     */

    public String room_id;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
