/*
 * Forwards a copy of its launch intent to SplashActivity and finishes at once, with no window
 * animation.
 */
package com.hp.torderio.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Shows nothing: a home-screen widget's tap lands here and is handed on, with its data and its
 * "url" extra, to the splash screen, which opens the app (or the running dashboard) at that page.
 */
class TrampolineActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copying keeps the action, data and extras; only the target class changes.
        val forward = Intent(intent).setClass(this, SplashActivity::class.java)
        // CLEAR_TOP closes the activities above a running splash screen in its task.
        forward.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(forward)
        overridePendingTransition(0, 0)
        finish()
    }
}
