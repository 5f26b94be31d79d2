package com.hp.torderio.model.live;

/**
 * Reply to a live show registration; nothing in it is read.
 */
public class WinnerResponse {
}
