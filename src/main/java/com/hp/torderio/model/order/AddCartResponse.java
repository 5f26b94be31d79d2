/*
 * Holds a single total item count as a Serializable value; the primitive int reads 0 when never
 * set.
 */
package com.hp.torderio.model.order;

import java.io.Serializable;

public class AddCartResponse implements Serializable{


    private int total_item_count;

    public int getTotal_item_count() {
        return total_item_count;
    }

    public void setTotal_item_count(int total_item_count) {
        this.total_item_count = total_item_count;
    }
}
