/*
 * Runs the logged-in home screen. The first onCreateView creates the view model, binds the layout,
 * stores the contact id and starts cached and fresh dashboard loads, and later calls reuse the
 * same bound view. The observers registered in init chain the results. A dashboard response either
 * opens the VAT agreement dialog or requests the enroll status, the enroll result shows a sized
 * pop-up, and the certificates result fills an approval banner whose buttons look up the current
 * page index in the same list. onResume refreshes the header and ends in onFront, which reloads
 * data while logged in and logs out otherwise. The application-wide dirty flag, which
 * navNewCustomerPage sets, stops all three pop-ups from showing.
 */
package com.hp.torderio.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NotificationUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.BaseFragment
import com.hp.torderio.R
import com.hp.torderio.config.EnvironmentConfig
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.databinding.FragmentDashboardBinding
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.model.dashboard.CertificatesResponse
import com.hp.torderio.model.dashboard.CommunicationMessageResponse
import com.hp.torderio.model.dashboard.DashBoardNewResponse
import com.hp.torderio.model.dashboard.EnrollResponse
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.ShareValueService
import com.hp.torderio.service.WeixinService
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.ui.BasePage
import com.hp.torderio.ui.BootstrapActivity
import com.hp.torderio.ui.activity.DashboardActivity
import com.hp.torderio.ui.activity.LoginViewModelFactory
import com.hp.torderio.utils.AppBarStateChangeListener
import com.hp.torderio.utils.ActivityHelper
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.ContentLayoutHelper
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.LegacyPrefs
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.view.VatAgreementDialog
import com.hp.torderio.viewmodel.fragment.NewDashBoardFragmentViewModel
import com.hp.torderio.service.LivePlayerTrackService
import com.mk.module.dashboard.databinding.DashboardApprovalItemBinding
import com.mk.module.dashboard.ui.banner.MZBannerView
import com.mk.module.dashboard.ui.banner.holder.MZHolderCreator
import com.mk.module.dashboard.ui.banner.holder.MZViewHolder
import com.mk.module.dashboard.ui.widget.ScrollLinearLayoutManager
import com.mk.push.MKPushManager
import com.mk.tuikit.MKTUiService
import com.mk.widget.refresh.MaterialRefreshLayout
import com.mk.widget.refresh.MaterialRefreshListener
import com.umeng.analytics.MobclickAgent
import resources.DimenIds
import java.util.UUID

/**
 * BasePage lets the page host identify this screen by the fixed id "dashboard" and a UUID that
 * belongs to this instance.
 */
class DashBoardFragment : BaseFragment(), BasePage {

    /**
     * Set to true once navNewCustomerPage has redirected to the unqualified-seller page.
     */
    var skipNav = false

    /**
     * Cleared to false at the end of the first view creation.
     */
    var isFirstLoad = true
    var count = 0
    /**
     * Created once in onCreateView and handed the binding and context; every loader and LiveData
     * used by this fragment comes from it.
     */
    var mViewModel: NewDashBoardFragmentViewModel? = null
    var mBinding: FragmentDashboardBinding? = null
    /**
     * Generated once per fragment instance, so getFragmentUUID returns the same value for the
     * fragment's whole life.
     */
    var uuid = UUID.randomUUID().toString()
    /**
     * Makes the first logged-in onFront log a dashboard view even when the foreground flag is set.
     */
    private var isFirstResume = true
    /**
     * Holds the agreement dialog while it exists; the dismiss listener nulls it so a later
     * dashboard response can build a new one.
     */
    private var vatAgreementDialog: VatAgreementDialog? = null
    /**
     * Guards the cold-start bookkeeping in onFront so it runs at most once per instance.
     */
    var isDashBoardCreated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Either a freshly inflated layout or the root of the binding kept from an earlier call.
        val view: View?
        if (mBinding == null) {
            view = inflater.inflate(R.layout.fragment_dashboard, container, false)
            // Top padding equal to the status bar height keeps the content below the status bar.
            view.setPadding(0, AppUtils2.getStatusBarHeight(), 0, 0)
            count = 0
            mViewModel = ViewModelProviders.of(this, LoginViewModelFactory()).get(
                NewDashBoardFragmentViewModel::class.java
            )
            mBinding = DataBindingUtil.bind(view)
            // The view model gets the binding and context before setRefresh and init start loads
            // that render into them.
            mViewModel?.binding = mBinding
            mViewModel?.mContext = context

            BaseApplication.instance.luaService?.setLoginStatus(true)

            // With a cached profile, its contact_id is written synchronously (commit) to the
            // "login_user" preferences and the unqualified-seller redirect is checked; with no
            // profile, neither happens.
            val profile2 = BaseApplication.instance.profile2
            if (profile2 != null) {
                val contact_id = profile2.contact_id
                val context = BaseApplication.instance.getSharedPreferences("login_user", Context.MODE_PRIVATE)
                context.edit().putString("login_user_contact_id", contact_id.toString()).commit()
                navNewCustomerPage()
            }


            // setRefresh starts the loads before init registers the observers; LiveData hands the
            // latest value to an observer when it becomes active, so a result that arrives early
            // is still shown.
            this.isFirstLoad = false
            setRefresh()
            init()
            initLayoutListener()
            ContentLayoutHelper.init(activity)
            ActivityHelper.attachTo(activity)
        } else {
            view = mBinding?.root
            // A reused root can still be attached to the old container; adding a view that already
            // has a parent throws IllegalStateException, so it is detached first.
            val parent = mBinding!!.root.parent

            if (parent != null && parent is ViewGroup) {
                parent.removeView(view)
            }
        }
        // Runs on both branches: it stops the busy state and lets DashboardActivity run an action
        // it queued.
        BaseApplication.instance.luaService?.stopBusy()
        // requireActivity throws when the fragment is not attached; the catch turns that, and any
        // failure in consumePendingAction, into a printed stack trace only.
        try {
            val activity = requireActivity()
            if (activity is DashboardActivity) {
                activity.consumePendingAction()
            }
        } catch (e : Throwable){
            e.printStackTrace()
        }


        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Push teardown is tied to fragment destruction, not to view destruction.
        MKPushManager.getInstance().destory(BaseApplication.instance)
    }


    /**
     * Wires the header click handlers, stores the device id under a key suffixed with the
     * environment code, and registers the observers that drive the pop-up chain.
     */
    private fun init() {
        mBinding?.tvUserName?.setOnClickListener(clickListener)
        mBinding?.tvUserStatus?.setOnClickListener(clickListener)
        mBinding?.btnMessage?.setOnClickListener(clickListener)
        mBinding?.btnService?.setOnClickListener(clickListener)
        // 存储到 localStorage
        LegacyPrefs.getLocalStorage().put(
            "push_device_id_key" + MKCSettings.environmentCode,
            MKCSettings.deviceId
        )
        // The hard cast throws ClassCastException unless the host context is an Activity; the
        // activity's launch intent goes to MKTUiService.dealImPush.
        MKTUiService.dealImPush((context as Activity).intent, null)


        mViewModel?.refreshLiveData?.observe(this) {
        }
        // Only a true status change reloads the privacy agreement; false is ignored.
        mViewModel?.statusLiveData?.observe(this) { isStatusChanged ->
            if (isStatusChanged) {
                mViewModel?.loadPrivacyAgreement(this)
            }
        }

        // A null response is ignored. When VAT confirmation is needed, the dialog is shown and
        // enroll status is not requested on this pass; otherwise enroll status is loaded next.
        mViewModel?.dashBoardNewLiveData?.observe(this) { response ->
            response?.let {
                val vatAgreement = response.vat_agreement
                if (vatAgreement?.vat_agreement_need_confirm == true) {
                    showVatAgreementDialog(response)
                } else {
                    mViewModel?.loadEnrollStatus()
                }
            }
        }

        mViewModel?.enrollLiveData?.observe(this) {
            it?.let {
                showEnrollView(it)
            }
        }

        // Null is passed through, and showApprovalView returns early when the list is missing.
        mViewModel?.certificatesLiveData?.observe(this) { response ->
            // 更新 UI 显示证书列表
            showApprovalView(response)
        }
    }

    /**
     * The recycler's top flag is true only while the app bar is fully expanded; both collapsed and
     * in-between states set it to false.
     */
    private fun initLayoutListener() {
        mBinding?.appBarLayout?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: AppBarStateChangeListener.State?
            ) {
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    mBinding?.recyclerView?.setTopFlag(true)
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    mBinding?.recyclerView?.setTopFlag(false)
                } else {
                    mBinding?.recyclerView?.setTopFlag(false)
                }
            }
        })
    }

    /**
     * One holder per banner page: createView inflates the item without a parent and keeps its
     * binding so onBind can load the page's image URL into its image view.
     */
    class BannerViewHolder : MZViewHolder<String> {
        var mItemBinding: DashboardApprovalItemBinding? = null
        override fun createView(context: Context?): View {
            val rootView: View = LayoutInflater.from(context).inflate(
                com.mk.module.dashboard.R.layout.dashboard_approval_item, null
            )
            mItemBinding = DataBindingUtil.bind(rootView)

            return rootView
        }

        override fun onBind(context: Context?, position: Int, data: String) {
            // 数据绑定
            GlideUtil.loadImage(context, mItemBinding?.img, data)
        }
    }

    /**
     * Wires the approval card's close, approve and list buttons. Each click looks up the banner's
     * current page index in the list passed here, which lines up because showApprovalView builds
     * the page URLs in list order.
     */
    private fun initView(list: MutableList<CertificatesResponse.DataBean.ListBean>) {

        mBinding?.approvalLayout?.ivClose?.setOnClickListener {

            // getOrNull turns an out-of-range index into an empty tracking id and no read-mark
            // call, not an exception.
            val currentItem = mBinding?.approvalLayout?.bannerView?.mCurrentItem
            var id = ""
            if (currentItem != null) {
                list.getOrNull(currentItem)?.let { id = it.id.toString() }
            }
            if (currentItem != null) {
                val id1 = list.getOrNull(currentItem)?.id
                if (id1 != null) {
                    mViewModel?.markCertificateRead(id1)
                }
            }
            // The card hides whether or not an id was found.
            mBinding?.approvalLayout?.approvalContainer?.visibility = View.GONE
            LivePlayerTrackService.trackDataNew(id, "click_close")


        }

        EnvironmentConfig.Config.currentEnv.environmentCode()

        // Banner height comes from its width. If dpToPx(30) is 90 px on a 1080 px screen, the
        // width is 1080 - 180 = 900 and the height is 900 / 0.69 ≈ 1304.
        var lp = mBinding?.approvalLayout?.bannerView?.layoutParams as ConstraintLayout.LayoutParams?
        lp?.let {
            val padding = MZBannerView.dpToPx(30)// padding值可转化为Dp单位
            val banner_width =
                Resources.getSystem().displayMetrics.widthPixels - padding * 2
            val bannerRatio = 0.69
            lp.height = (banner_width / bannerRatio).toInt()
            // validate makes ConstraintLayout recompute the changed params.
            lp.validate()
        }

        // Tracks the click with the current item's id (null when there is no index) and navigates
        // only when that item has a schema_uri.
        mBinding?.approvalLayout?.btnApprove?.setOnClickListener {
            val currentItem = mBinding?.approvalLayout?.bannerView?.mCurrentItem
            var id: String? = null
            if (currentItem != null) {
                id = list.getOrNull(currentItem)?.id
            }
            LivePlayerTrackService.trackDataNew(id, "click_approve")
            val schemaUri =
                if (currentItem != null) list.getOrNull(currentItem)?.schema_uri else null

            schemaUri?.let {
                NavigationHelper.openUrl(schemaUri)
            }
        }

        // Tracks with an empty id and opens the configured approval-list URL, falling back to a
        // built-in template URL when the property is empty.
        mBinding?.approvalLayout?.btnApprovalList?.setOnClickListener {


            LivePlayerTrackService.trackDataNew("", "click_approve")
            var url = BaseApplication.instance.properties.myApprovelist

            if (TextUtils.isEmpty(url)) {
                url =
                    "https://{{env_minus}}topic-h5.portal.example/pages/personal/?busy_hidden=false&fullscreen=true&opaque=true#/recognize-list"
            }
            NavigationHelper.openUrl(url!!)
        }
    }

    override fun getFragmentUUID(): String {
        return uuid
    }

    /**
     * The page id is fixed, and setPageId ignores its argument, so the id cannot change.
     */
    override fun getPageId(): String? {
        return "dashboard"
    }

    override fun setPageId(pageId: String?) {
    }

    override fun getStackFlag(): String {
        return ""
    }

    /**
     * The host may always resume this page.
     */
    override fun canResume(): Boolean {
        return true
    }


    /**
     * Runs from onResume. When a token and a stored profile both exist, it reloads the unread
     * status and the dashboard, and fills the header from profile2 when ShareValueService has a
     * display name. It then logs a view: always on the first call, skipped once when the
     * application's foreground flag is set, otherwise logged. Without login it logs out.
     */
    override fun onFront() {
        if (isFirstLoad) {
            isFirstLoad = true
        }
        if (AppConfig.tokenManager.isLoggedIn() && ProfileBean.getProfile() != null) {
            if (!isDashBoardCreated) {
                // The first logged-in pass per instance copies started into coldStart and then
                // clears started.
                BaseApplication.instance.coldStart = BaseApplication.instance.started
                BaseApplication.instance.started = false
                isDashBoardCreated = true
            }
            mViewModel?.loadUnreadStatus(this)
            mViewModel?.loadDashBoard(this, true)

            if (ShareValueService.getInstance()?.displayName != null) {
                val profile = BaseApplication.instance.profile2
                mBinding?.tvUserName?.text = profile?.display_name
                mBinding?.tvUserStatus?.text = profile?.activity_status
            }
            if (isFirstResume) {
                isFirstResume = false
                logDashboardView()
                return
            }
            // The foreground flag is consumed here, so each time it is set it suppresses exactly
            // one view log.
            if (BaseApplication.instance.foreground) {
                BaseApplication.instance.foreground = false
                return
            }
            logDashboardView()
        } else {
            logout()
        }
    }

    /**
     * Ends the session in order: analytics sign-off, cancel notifications, clear the token and the
     * stored profiles, reset app state and set the privacy flag, and only then route to
     * DashboardActivity with the action "com.dashboard.login".
     */
    private fun logout() {
        MobclickAgent.onProfileSignOff()
        NotificationUtils.cancelAll()
        AppConfig.tokenManager.clear()
        AppDatabase.getInstance().profileDao().clearAll()
        AppUtils2.resetState()
        BaseApplication.instance.isPrivacyAccepted = true

        ARouter.getInstance().build("/main/DashboardActivity")
            .withAction("com.dashboard.login")
            .navigation()
    }


    private fun logDashboardView() {
        MKCBehaviorLogService.put("dashboard", "", BehaviorTypes.USER_BEHAVIORS_VIEW)

    }

    /**
     * A missing or non-Activity context returns early, skipping onFront and its reloads. Otherwise
     * it locks portrait and shows the header from the database profile; a null profile gives null
     * texts.
     */
    override fun onResume() {
        super.onResume()
        val activity = context
        if (activity == null || activity !is Activity) {
            return
        }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val profile = AppDatabase.getInstance().profileDao().profile
        mBinding?.tvUserName?.text = profile?.display_name
        mBinding?.tvUserStatus?.text = profile?.activity_status

        // After 200 ms the activity's shared title bar and its divider are hidden; the safe calls
        // skip views the activity does not have.
        mBinding?.tvUserStatus?.postDelayed({
            activity.findViewById<View>(R.id.app_header_titleBar)?.visibility = View.GONE
            activity.findViewById<View>(R.id.app_header_titleBarLine)?.visibility = View.GONE
        }, 200)

        BaseApplication.instance.luaService?.reSetStyle()

        // Runs last, so onFront's profile2 values replace the database ones when a display name
        // exists.
        onFront()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Applies only to a profile that is not a qualified seller and has a non-empty target URL. The
     * URL is opened with extra parameters, lastRoute is cleared, and dirty is set so the dashboard
     * pop-ups stay hidden.
     */
    private fun navNewCustomerPage() {
        val profile = BaseApplication.instance.profile2
        if (profile != null) {
            if (!profile.is_qualified_seller()) {
                if (!TextUtils.isEmpty(profile.unqualified_seller_target_url)) {
                    BaseApplication.instance.dirty = true
                    // The suffix starts with "&", so a URL such as "a?x=1" becomes
                    // "a?x=1&animationType=-1&animated=false".
                    val url = profile.unqualified_seller_target_url!! + "&animationType=-1&animated=false"
                    NavigationHelper.openUrl(url)
                    BaseApplication.instance.lastRoute = ""
                    skipNav = true
                }
            }
        }
    }

    fun analysisCommand() {

    }

    /**
     * Does nothing without a binding. Pull-to-refresh reloads the dashboard and materials, while
     * load-more only ends its spinner after 3 s without loading anything.
     */
    private fun setRefresh() {
        val binding = mBinding ?: return
        binding.refreshLayout.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout?) {
                mViewModel?.loadDashBoard(this@DashBoardFragment)
                mViewModel?.loadMaterials(this@DashBoardFragment, childFragmentManager)
            }

            override fun onRefreshLoadMore(materialRefreshLayout: MaterialRefreshLayout?) {
                materialRefreshLayout?.postDelayed(
                    {
                        materialRefreshLayout.finishRefreshLoadMore()
                    }, 3000
                )
            }

            override fun onfinish() {
            }
        })
        ScrollLinearLayoutManager(mContext).setmCanVerticalScroll(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        // The adapter's data is emptied before attaching, so renderCachedData fills it from a
        // clean state.
        mViewModel?.adapter?.mData?.clear()

        binding.recyclerView.adapter = mViewModel?.adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        // Cached content is rendered first, and then the network loads start; unlike onFront, this
        // first dashboard load does not pass true.
        mViewModel?.renderCachedData()
        mViewModel?.loadDashBoard(this)
        mViewModel?.loadMaterials(this, childFragmentManager)
    }


    fun setHomeComplete() {

    }

    override fun setBackend() {

    }

    fun setData(respose: CommunicationMessageResponse) {

    }

    fun refreshMessageCount() {

    }

    fun refreshPage() {

    }

    /**
     * A property initializer runs when the fragment is constructed, so the listener exists before
     * init attaches it. Views are told apart by id.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.dashboard_user_name, R.id.dashboard_user_status -> {
                MKCBehaviorLogService.put(
                    "personCenter",
                    "personCenter",
                    BehaviorTypes.USER_BEHAVIORS_CLICK
                )
                // The personal view opens only when the host is a BootstrapActivity; otherwise
                // only the click is logged.
                if (context is BootstrapActivity) {
                    val context1 = context as BootstrapActivity?
                    context1?.showPersonalView()
                }

            }

            R.id.dashboard_message -> {
                MKCBehaviorLogService.put("message", "message", BehaviorTypes.USER_BEHAVIORS_CLICK)
                // An empty message route is replaced with a default that is written back into
                // properties, so later reads see it too.
                if (TextUtils.isEmpty(BaseApplication.instance.properties.myMessage)) {
                    BaseApplication.instance.properties.myMessage = "mk:///Native?module=mymessage"
                }
                val myMessage = BaseApplication.instance.properties.myMessage
                NavigationHelper.openUrl(myMessage)
            }

            R.id.dashboard_service -> {

                MKCBehaviorLogService.put(
                    "customerService",
                    "customerService",
                    BehaviorTypes.USER_BEHAVIORS_CLICK
                )

                // The token arrives asynchronously, and each value emitted opens the chat URL
                // built from it.
                AppConfig.tokenManager.getToken()
                    .subscribe(object : CObserver<String>() {
                        override fun onNext(t: String) {
                            NavigationHelper.openUrl(toPlayer(t))
                        }
                    })

            }

        }
    }

    /**
     * Returns while dirty or without an enroll layout. forceRefresh is set before validation, so
     * even incomplete data marks it. Any blank image URL, link path or original id hides the
     * pop-up.
     */
    private fun showEnrollView(data: EnrollResponse?) {
        if(BaseApplication.instance.dirty) {
            return
        }
        val binding = mBinding?.enrollLayout ?: return
        mViewModel?.forceRefresh = true
        val url = data?.enrollPopReminderBg
        val p : String?  = data?.miniProgramLinkUrl
        val u : String?  = data?.rcminaOriginalId

        if (url.isNullOrBlank() || p.isNullOrBlank() || u.isNullOrBlank()) {
            binding.enrollContainer.visibility = View.GONE
            return
        }
        // 弹窗按照1:1.3的比例展示
        val width =
            (Resources.getSystem().displayMetrics.widthPixels - resources.getDimensionPixelSize(
                DimenIds.enroll_pop_margin
            ) * 2)
        // The width is the screen width minus two margins, and the height is 1.3 times that: a
        // 1080 px screen with 48 px margins gives a width of 984 and a height of 1279.
        val height = (width * 1.3f).toInt()
        binding.ivEnrollBg.layoutParams = binding.ivEnrollBg.layoutParams.apply {
            this.height = height
        }
        Glide.with(this).load(url).into(binding.ivEnrollBg)
        binding.enrollContainer.visibility = View.VISIBLE

        binding.ivEnrollBg.setOnClickListener {
            // Type rule: dev, qa or uat gives 1; prod without debug gives 0; stg or prod with
            // debug gives 2; any other case, stg without debug included, gives 0. Because of
            // lowercase, "STG" with debug also gives 2.
            val envCode = MKCSettings.environmentCode.lowercase()
            val isDebug = MKCSettings.debug
            // 小程序版本类型
            val type = if (envCode in listOf("dev", "qa", "uat")) {
                1
            } else if (envCode == "prod" && !isDebug) {
                0
            } else if (envCode in listOf(
                    "stg",
                    "prod"
                ) && isDebug
            ) {
                2
            } else 0
            val args = hashMapOf<String, Any?>(
                "path" to p,
                "miniProgramType" to type,
                "username" to u
            )

            // 打开小程序
            WeixinService.service?.launchMiniProgram(args)
            // Launching and closing both hide the pop-up and call throttledReload.
            binding.enrollContainer.visibility = View.GONE
            mViewModel?.throttledReload()
        }

        binding.ivEnrollClose.setOnClickListener {
            binding.enrollContainer.visibility = View.GONE
            mViewModel?.throttledReload()
        }
    }

    /**
     * Returns while dirty or while a dialog is already showing. The !! throws when the endpoint or
     * its vat_policy is null. Confirming sends "MKAgency". Declining opens a non-cancellable
     * dialog at 80% of the screen width with height -2 (WRAP_CONTENT).
     */
    private fun showVatAgreementDialog(item: DashBoardNewResponse) {
        if(BaseApplication.instance.dirty) {
            return
        }
        // 防止重复弹出
        if (vatAgreementDialog?.isShowing == true) return

        val context = requireContext()
        val policyHtml = AppConfig.intouchEndpoint?.vat_policy!!

        vatAgreementDialog = VatAgreementDialog(
            context,
            policyHtml,
            confirmCallback = {
                mViewModel?.confirmVatAgreement("MKAgency")
            },
            cancelCallback = {
                // 不同意
                val myDialog = Dialog(mContext)
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.dashboard_vat_reject_declaration_agreement, null)
                myDialog.setContentView(view)
                val window = myDialog.window
                window?.setBackgroundDrawable(ColorDrawable(0))
                myDialog.setCanceledOnTouchOutside(false)
                myDialog.setCancelable(false)
                val display = mContext.resources.displayMetrics
                window?.setLayout((display.widthPixels * 0.8f).toInt(), -2)
                // 宣布声明
                val tv_declare = view.findViewById<TextView>(R.id.tv_declare)
                val tv_checkagainbtn = view.findViewById<TextView>(R.id.tv_checkagainbtn)
                tv_checkagainbtn.setOnClickListener { v ->
                    myDialog.dismiss()
                    // Reopens the agreement with the same response; the field was cleared on
                    // dismiss, so the isShowing guard lets it through.
                    showVatAgreementDialog(item)
                }
                tv_declare.setOnClickListener{
                    // Declaring sends the other confirmation value, "BCDeclaration", instead of
                    // "MKAgency".
                    mViewModel?.confirmVatAgreement("BCDeclaration")
                    myDialog.dismiss()
                }
                myDialog.show()
            }
        )

        vatAgreementDialog?.show()
        // Clearing the field on dismiss is what lets a later call build a fresh dialog.
        vatAgreementDialog?.setOnDismissListener { vatAgreementDialog = null }
    }


    /**
     * Returns while dirty or when the list is null. The page URLs are collected in list order so
     * that a banner index also indexes the list. With one item the indicator is hidden, with more
     * it is shown, and an empty list leaves it unchanged.
     */
    fun showApprovalView(data: CertificatesResponse?) {
        if(BaseApplication.instance.dirty) {
            return
        }
        val list = data?.data?.list ?: return
        LivePlayerTrackService.trackDataNewView("", "showApproveView")
        mBinding?.approvalLayout?.approvalContainer?.visibility = View.VISIBLE

        val mlist = ArrayList<String>()
        mlist.clear()
        if (list != null) {
            for (index in list.indices) {
                val bannerUrl = list.get(index).banner_url
                mlist.add(bannerUrl)
            }
        }

        mBinding?.approvalLayout?.bannerView?.setmDatas(list)

        mBinding?.approvalLayout?.bannerView?.setPages(mlist, object : MZHolderCreator<BannerViewHolder> {
            override fun createViewHolder(): BannerViewHolder {
                return BannerViewHolder()
            }
        })

        // Each call re-registers the button listeners, and setOnClickListener replaces the old
        // ones, so clicks always use the latest list.
        initView(list!!)
        mBinding?.approvalLayout?.bannerView?.setIndicatorVisible(false)
        mBinding?.approvalLayout?.indicator?.setViewPager(mBinding?.approvalLayout?.bannerView?.viewPager, list.size)

        if (list.size == 1) {
            mBinding?.approvalLayout?.indicator?.visibility = View.GONE
        }
        if (list.size > 1) {
            mBinding?.approvalLayout?.indicator?.visibility = View.VISIBLE
        }

    }


    companion object {
        fun newInstance(): DashBoardFragment {
            return DashBoardFragment()
        }
    }

    /**
     * Builds the chat URL from the robot_chat endpoint. The signature is the lowercase MD5 of the
     * fixed key prefix followed by the millisecond timestamp, which is also sent, so the server
     * can recompute it. The token is inserted as given.
     */
    fun toPlayer(accessToken: String): String {
        val timestamp = System.currentTimeMillis()
        val signature = AppUtils2.md5("YOUR_SIGN_KEY$timestamp").lowercase()
        // Fragment.resources requires an attached context, so a detached fragment uses an empty
        // title instead.
        val title = if (isDetached) "" else resources.getString(R.string.app_dashboard)
        return "${
            AppConfig.endpoint.robot_chat
        }?sourceid=YOUR_SOURCE_ID&intouchAppId=YOUR_APP_ID&timestamp=$timestamp&signature=$signature&accesstoken=$accessToken&title=$title"
    }
}
