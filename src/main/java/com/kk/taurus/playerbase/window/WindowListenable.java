/*
 * Declares one hook for attaching a WindowListener, which has no methods.
 */
package com.kk.taurus.playerbase.window;

public interface WindowListenable {

    public interface WindowListener {

    }

    public void setOnWindowListener(WindowListener listener);
}
