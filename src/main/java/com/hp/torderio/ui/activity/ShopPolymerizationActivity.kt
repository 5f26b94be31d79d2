package com.hp.torderio.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication

class ShopPolymerizationActivity : Activity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent or action matches no branch.
        when {
            intent?.action == "com.torderio.action.TO_DO_STH" -> {
                // TO_DO_STH and MY_CUSTOM send identical URLs with no toUrl target.
                logicJump(
                    this,
                    "https://connect.{{env}}.portal-host.example/authentication"
                            + "?fullscreen=true"
                            + "&opaque=true"
                            + "&progress_hidden=true"
                            + "&busy_hidden=false",
                )
            }
            intent?.action == "com.torderio.action.EQUITY_TIPS" -> {
                logicJump(
                    this,
                    "https://connect.{{env}}.portal-host.example/authentication"
                            + "?fullscreen=true"
                            + "&opaque=true"
                            + "&progress_hidden=true"
                            + "&busy_hidden=false"
                            + "&toUrl=CustomerRewardsList",
                )
            }
            intent?.action == "com.torderio.action.COMMENT_JOIN" -> {
                logicJump(
                    this,
                    "https://connect.{{env}}.portal-host.example/authentication"
                            + "?fullscreen=true"
                            + "&opaque=true"
                            + "&progress_hidden=true"
                            + "&busy_hidden=false"
                            + "&toUrl=OrderSummary",
                )
            }
            intent?.action == "com.torderio.action.CUSTOM_SERVICE" -> {
                logicJump(
                    this,

                    "https://connect.{{env}}.portal-host.example/authentication"
                            + "?fullscreen=true"
                            + "&opaque=true"
                            + "&progress_hidden=true"
                            + "&busy_hidden=false"
                            + "&toUrl=CustomerRM",
                )
            }
            intent?.action == "com.torderio.action.RECENTLY_OCCURRED" -> {
                logicJump(
                    this,
                    "https://connect.{{env}}.portal-host.example/authentication"
                            + "?fullscreen=true"
                            + "&opaque=true"
                            + "&progress_hidden=true"
                            + "&busy_hidden=false"
                            + "&toUrl=RecentEventTab",
                )
            }
            intent?.action == "com.torderio.action.CUSTOM_LIST" -> {
                logicJump(
                    this,
                    "https://connect.{{env}}.portal-host.example/authentication"
                            + "?fullscreen=true"
                            + "&opaque=true"
                            + "&progress_hidden=true"
                            + "&busy_hidden=false"
                            + "&toUrl=CustomerList",
                )
            }
            intent?.action == "com.torderio.action.MY_CUSTOM" -> {
                logicJump(
                    this,
                    "https://connect.{{env}}.portal-host.example/authentication"
                            + "?fullscreen=true"
                            + "&opaque=true"
                            + "&progress_hidden=true"
                            + "&busy_hidden=false",
                )
            }
            // The festival id comes from a string extra keyed by the action name itself; if that
            // extra is missing, concatenation appends "null".
            intent?.action == "com.torderio.action.FESTIVAL" -> {
                logicJump(
                    this,
                    "https://connect.{{env}}.portal-host.example/authentication"
                            + "?fullscreen=true"
                            + "&opaque=true"
                            + "&progress_hidden=true"
                            + "&busy_hidden=false" + "&marketingFestivalId=" + intent?.getStringExtra("com.torderio.action.FESTIVAL"),
                )
            }
            // This branch leaves out progress_hidden and busy_hidden and adds advancedQueryType=1
            // to the CustomerList target.
            intent?.action == "com.torderio.action.ADVANCE_QUERY" -> {
                logicJump(
                    this,
                    "https://connect.{{env}}.portal-host.example/authentication"
                            + "?fullscreen=true"
                            + "&opaque=true"
                            + "&toUrl=CustomerList&advancedQueryType=1",
                )
            }

        }
    }

    /**
     * context is used only to build the Intent; startActivity and finish act on this activity.
     */
    fun logicJump(context: Context?, delUrl: String) {
        // The `!!` throws if AppConfig.tokenManager is null. Dashboard is chosen only when the
        // user is logged in and inBackground is true; every other case goes to the splash screen.
        val intent = if (AppConfig.tokenManager!!.isLoggedIn() && BaseApplication.instance.inBackground) {
            Intent(context, DashboardActivity::class.java)
        } else {
            Intent(context, SplashActivity::class.java)

        }
        // With CLEAR_TOP, if the target already runs in the task, the activities above it are
        // closed and it receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        // The URL travels in the "quick_tools" extra, and the data URI marks the launch with
        // action=quickTools.
        intent.putExtra("quick_tools", delUrl)
        intent.data = Uri.parse("mk://?action=quickTools")
        startActivity(intent)
        // Finishing right after the start leaves no entry for this activity in the back stack.
        overridePendingTransition(0, 0)
        finish()
    }


}
