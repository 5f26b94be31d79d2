/*
 * Declares one callback method, onPressedCallback, which returns a boolean to its caller.
 */
package com.hp.torderio.utils;

public interface BackPressedCallback{
    public boolean onPressedCallback();
}
