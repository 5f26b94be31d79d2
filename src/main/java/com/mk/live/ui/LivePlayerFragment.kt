/*
 * Hosts a live video player page: it loads the live item named by the "videoId" argument through
 * LivePlayerViewModel, adds a BaseVideoView to the player container once that data arrives, and
 * logs creation and view events for the id. Closing depends on orientation. In landscape a close
 * only rotates back to portrait, and a later close removes the fragment. After removal, callFront
 * hands focus back to the page below it in the activity's fragment list by calling its onFront.
 */
package com.mk.live.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources.AttrIds
import com.hp.torderio.BaseApplication
import com.hp.torderio.model.live.LiveBean
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.ui.BasePage
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.mk.live.ActivityListener
import com.mk.live.R
import com.hp.torderio.service.LivePlayerTrackService
import com.mk.live.viewmodel.LivePlayerViewModel
import java.util.UUID

class LivePlayerFragment : BaseNativeFragment() {
    /**
     * Random per instance and returned by getFragmentUUID, so each fragment object keeps its own
     * identifier.
     */
    var uuid = UUID.randomUUID().toString()
    private var viewRoot: View? = null
    var mViewModel: LivePlayerViewModel? = null
    var mContext: Context? = null
    private var playerContent: FrameLayout? = null
    /**
     * Stays null until the data loads; the null check in onSuccess keeps a second player from
     * being added.
     */
    private var detailView: View? = null
    override fun getPageId(): String {
        return "livePlayer"
    }

    override fun setPageId(pageId: String) {
    }

    override fun setBackend() {}
    override fun canResume(): Boolean {
        return false
    }

    override fun getStackFlag(): String {
        return ""
    }

    override fun onFront() {}
    /**
     * Calls onFront on the entry before the given fragment in the list from filter. With [A, B, C]
     * and fragment C at index 2, B is called; at index 0 nothing is called.
     */
    override fun callFront(fragment: Fragment) {
        val activity = BaseApplication.getInstance().currentActivity
        if (activity != null) {
            val fragments = filter(
                activity.supportFragmentManager
            )
            if (fragments != null) {
                var index = fragments.size
                if (fragments.contains(fragment)) {
                    val current = fragments.indexOf(fragment)
                    if (current > 0) {
                        index = current - 1
                        val commonPage: Any = fragments[index]
                        if (commonPage is BasePage) {
                            commonPage.onFront()
                        }
                    }
                } else if (index > 0) {
                    val commonPage: Any = fragments[index - 1]
                    if (commonPage is BasePage) {
                        commonPage.onFront()
                    }
                }
            }
        }
    }

    override fun getFragmentUUID(): String {
        return uuid
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun closeFragment() {
        val activity = context
        if (activity != null) {
            // Only portrait closes the page. The else branch forces portrait instead, so leaving
            // landscape takes one close and exiting takes another.
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                try {
                    if (activity is FragmentActivity) {
                        val fragmentManager = activity.supportFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        transaction.setCustomAnimations(
                            AttrIds.enterAnim,
                            AttrIds.exitAnim
                        )
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity has saved its state.
                        transaction.remove(this)
                        transaction.commitAllowingStateLoss()
                    }
                    // The player is notified if it implements ActivityListener; callFront runs
                    // last, after the removal is queued.
                    if (detailView is ActivityListener) {
                        (detailView as ActivityListener).onDestroy()
                    }
                    callFront(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                (activity as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View? {
        mContext = inflater.getContext()
        if (mContext == null) {
            mContext = getContext()
        }
        // When the application reports that the page must be recreated, a blank view is returned
        // and no loading or tracking runs.
        if (BaseApplication.getInstance().isPageRecreateRequired(inflater.getContext())) {
            return View(inflater.getContext())
        }
        val bundle = arguments
        // The root is cached, so a later onCreateView on the same instance returns it without
        // loading or logging again.
        if (viewRoot == null) {
            viewRoot = inflater.inflate(R.layout.fragment_video_detail, null) as ViewGroup
            playerContent = viewRoot?.findViewById(R.id.player_content)
            mViewModel = LivePlayerViewModel()
            // The arguments must hold "videoId"; otherwise !! throws NullPointerException before
            // the check at the tracking block.
            mViewModel?.getDataById(bundle?.getString("videoId")!!, object : LivePlayerViewModel.ViewInitListener {
                override fun onSuccess(live: LiveBean) {
                    val viewRoot = viewRoot
                    if (viewRoot != null) {
                        // The player is added 200 ms after the data arrives, not inside the
                        // callback itself.
                        viewRoot.postDelayed({
                            if (detailView == null) {
                                // the live status is read but not used yet
                                live.live_status
                                detailView = BaseVideoView(mContext)
                                playerContent?.addView(detailView)
                            }
                        }, 200)
                    }
                }

                override fun showOff() {
                    if (detailView != null) {
                    }
                }
            })
            // Five records go out for the same id in this order: click, system create, create,
            // user view, view.
            if (bundle?.getString("videoId") != null) {
                LivePlayerTrackService.trackData(
                    bundle.getString("videoId")!!,
                    "click_detail",
                    ""
                )
                MKCBehaviorLogService.put(
                    "detail",
                    bundle.getString("videoId")!!,
                    "liveShow",
                    BehaviorTypes.SYSTEM_BEHAVIORS_CREATE,
                    null
                )
                LivePlayerTrackService.trackDataOnly(
                    bundle.getString("videoId")!!,
                    "createDetail",
                    ""
                )
                MKCBehaviorLogService.put(
                    "detail",
                    bundle.getString("videoId")!!,
                    "liveShow",
                    BehaviorTypes.USER_BEHAVIORS_VIEW,
                    null
                )
                LivePlayerTrackService.trackDataOnly(
                    bundle.getString("videoId")!!,
                    "viewDetail",
                    ""
                )
            }
        }
        return viewRoot
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
