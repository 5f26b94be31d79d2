/*
 * Hosts every page in one container and decides, for each launch intent, whether the user sees the
 * home page or a login page. A launch either ends the session (the login and logout actions) or
 * collects links from its extras into pendingLinks. Those links are opened through
 * MKCPageDispatchManager once home is up, either at once or through consumePendingAction(). The
 * token manager's login signal also swaps in home. Back presses go first to a registered callback,
 * then to the top page of the stack, and only then to the system.
 */
package com.hp.torderio.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.hp.torderio.AppConfig
import com.hp.torderio.R
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.service.StackService
import com.hp.torderio.ui.BootstrapActivity
import com.hp.torderio.ui.MKCPageDispatchManager
import com.hp.torderio.ui.TopWebFragment
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.hp.torderio.ui.fragment.DashBoardFragment
import com.hp.torderio.ui.fragment.DashBoardLoginFragment
import com.hp.torderio.ui.fragment.DashBoardOneKeyLoginFragment
import com.hp.torderio.utils.BackPressedCallback
import com.hp.torderio.utils.OneKeyLoginCache
import com.hp.torderio.viewmodel.DashboardActvityViewModel
import com.hp.torderio.widget.TodoWidgetProvider
import com.mk.push.MKPushManager
import com.mk.push.PushConfig

/**
 * The app's main activity after the splash screen. Signed in, it shows the home page and then
 * opens the page that the launch asked for (a link, a shortcut's quick tool, a url); signed out,
 * the login page. Every other page is added over these in page_container.
 *
 * Actions: com.dashboard.launch and .notification (open, then the pending link),
 * com.dashboard.login and .logout.rc (the session is over: the login page, and the to-do widget
 * is emptied).
 */
@Route(path = "/main/DashboardActivity")
class DashboardActivity : BootstrapActivity() {

    /**
     * Set by a page on top and cleared whenever show() replaces the pages, so the callback of a
     * removed page is not called.
     */
    private var onBackPressedCallback: BackPressedCallback? = null
    /**
     * Links of the latest launch not yet opened. Each non-login launch replaces them, so only the
     * last launch's links are kept.
     */
    private var pendingLinks: List<String> = emptyList()
    private lateinit var viewModel: DashboardActvityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // Scoped to this activity, so it survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(DashboardActvityViewModel::class.java)
        // Only true swaps in the home page and refreshes the widget; false or null leaves the
        // current pages.
        AppConfig.tokenManager.loginListener.observe(this, Observer { loggedIn ->
            if (loggedIn == true) {
                showHome()
                TodoWidgetProvider.update()
            }
        })
        // Runs on every creation, a recreation included, so the launch intent is handled again
        // then.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored first so that getIntent() returns this launch, not the first one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun initWidget() {
    }

    override fun initListener() {
    }

    override fun initActionBar() {
    }

    private fun handleIntent(intent: Intent) {
        when (intent.action) {
            "com.dashboard.login", "com.dashboard.logout.rc" -> {
                showLogin()
                TodoWidgetProvider.update()
            }
            else -> {
                // Extras are read in this order: a link, then a quick tool, then a url. Empty
                // values and the text "null" are dropped; for example, uriString "" with url "x"
                // leaves one link.
                pendingLinks = listOf("uriString", "quick_tools", "url")
                    .mapNotNull { intent.getStringExtra(it) }
                    .filter { it.isNotEmpty() && it != "null" }
                when {
                    // While signed out the links stay pending; they open after login, once home is
                    // shown.
                    !AppConfig.tokenManager.isLoggedIn() -> showLogin()
                    // Home is shown already (a link from a page): the link opens over the open pages.
                    supportFragmentManager.fragments.any { it is DashBoardFragment } -> consumePendingAction()
                    else -> showHome()
                }
            }
        }
    }

    private fun showLogin() {
        // One-key login is offered only when its prefetched model is cached; otherwise the
        // password and SMS page opens with isClose true.
        if (OneKeyLoginCache.getPrefetchModel() != null) {
            showOneKeyLoginPage()
        } else {
            showLoginPage(true)
        }
    }

    private fun showHome() {
        show(DashBoardFragment.newInstance())
        // Asks the view model to make sure the profile is loaded; this runs on every showing of
        // home.
        viewModel.ensureProfile(this)
    }

    /** The password and SMS login page; with isClose its entry to one-key login is hidden. */
    fun showLoginPage(isClose: Boolean) {
        // The connection state is read once, here, and handed to the new page.
        show(DashBoardLoginFragment.newInstance(NetworkUtils.isConnected(), isClose))
    }

    fun showOneKeyLoginPage() {
        show(DashBoardOneKeyLoginFragment.newInstance(NetworkUtils.isConnected()))
    }

    /** Replaces every page with the given one. */
    private fun show(fragment: Fragment) {
        // The callback belongs to a page that is about to be removed, so it is dropped first.
        onBackPressedCallback = null
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // Every fragment the manager holds is removed, not only pages, so the new page is alone in
        // the container.
        manager.fragments.forEach { transaction.remove(it) }
        // commitAllowingStateLoss lets this run after the state is saved, as from onNewIntent; the
        // swap may then be lost if the activity is recreated.
        transaction.add(R.id.page_container, fragment).commitAllowingStateLoss()
    }

    /** Opens, once, the links that the launch carried; the home page calls it when it is shown. */
    fun consumePendingAction() {
        // The list is cleared before any navigation, so a second call, even one made while these
        // links open, opens nothing again.
        val links = pendingLinks
        pendingLinks = emptyList()
        links.forEach { MKCPageDispatchManager.dealNav(it) }
    }

    fun setOnBackPressedCallback(callback: BackPressedCallback?) {
        onBackPressedCallback = callback
    }

    override fun onBackPressed() {
        // A callback that returns true has handled the key; false, or no callback, falls through.
        if (onBackPressedCallback?.onPressedCallback() == true) {
            return
        }
        // A web page on top goes back itself (its page may take the back key).
        val pages = StackService.filter(supportFragmentManager)
        val top = pages.lastOrNull()
        if (top is TopWebFragment) {
            top.closeBackKeyFragment(null)
            return
        }
        // A native page over another page closes, as its back arrow does.
        if (top is BaseNativeFragment && pages.size > 1) {
            top.closeFragment()
            return
        }
        // Reached with a single native page, an empty stack or a top page of another type.
        super.onBackPressed()
    }

    /**
     * Starts push once the signed-in user's profile is known: the vendor's token is bound to this
     * device with the user's access token.
     */
    fun initPush() {
        val config = PushConfig()
        config.app_id = AppConfig.appId
        config.device_id = MKCSettings.deviceId
        config.device_id_url = AppConfig.endpoint.mkms_devices_api
        // Push gets the access token through this handler, which returns the token manager's
        // syncGetAccessToken(false).
        MKPushManager.getInstance().accessTokenHandler =
            MKPushManager.AccessTokenHandler { AppConfig.tokenManager.syncGetAccessToken(false) }
        MKPushManager.getInstance().initPushConfig(this, config)
        MKPushManager.getInstance().startPush(applicationContext)
    }

    /** Leaves the app: the user refused the privacy terms. */
    fun close() {
        finish()
    }
}
