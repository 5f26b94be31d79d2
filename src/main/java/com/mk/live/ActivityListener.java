package com.mk.live;

/**
 * Callbacks driven by ActivityLifeManager's resume, pause, destroy and back events.
 */
public interface ActivityListener {
    public void onResume();
    public void onPause();
    public boolean onDestroy();
}
