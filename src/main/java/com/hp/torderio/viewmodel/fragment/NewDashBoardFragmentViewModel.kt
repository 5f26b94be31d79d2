/*
 * Drives a dashboard screen. It fetches the main dashboard config, a message-module response,
 * sales materials, certificates, enrollment status, unread status, e-cards and privacy-agreement
 * state. Successful responses are saved as JSON rows in the local database, keyed by a data key
 * plus the current environment code, and these rows or bundled asset files are used when requests
 * fail. renderDashBoard merges the main and message responses into an ordered list of typed rows
 * for the shared list adapter, and bindMaterialTabs builds a pager and tab strip for materials.
 * loadDashBoard chains into loadDashBoardNew and loadECard, while loadEnrollStatus and
 * confirmVatAgreement end in throttledReload, which loads certificates.
 */
package com.hp.torderio.viewmodel.fragment

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.hp.torderio.BaseApplication
import com.hp.torderio.adapter.FragmentAdapter
import com.hp.torderio.config.EnvironmentConfig
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.databinding.FragmentDashboardBinding
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.dialog.PrivacyAgreementDialog
import com.hp.torderio.extension.handleNetworkError
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.dashboard.CertificatesReadResponse
import com.hp.torderio.model.dashboard.CertificatesRequest
import com.hp.torderio.model.dashboard.CertificatesResponse
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse
import com.hp.torderio.model.dashboard.DashBoardNewResponse
import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.model.dashboard.ECardResponse
import com.hp.torderio.model.dashboard.EnrollResponse
import com.hp.torderio.model.dashboard.JsonData
import com.hp.torderio.model.dashboard.VatAgreementConfirmRequest
import com.hp.torderio.model.user.EmptyResponse
import com.hp.torderio.model.user.PrivacyAgreementConfigResponse
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.model.user.ReadStatusResponse
import com.hp.torderio.model.user.UserLogRequest
import com.hp.torderio.model.user.UserLogResponse
import com.hp.torderio.net.CertificateApi
import com.hp.torderio.net.DashboardApi2
import com.hp.torderio.net.ECardApi
import com.hp.torderio.net.HttpMessageApi
import com.hp.torderio.net.HttpUserApi
import com.hp.torderio.net.UserLogApi
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.ui.activity.DashboardActivity
import com.hp.torderio.ui.fragment.MaterialFragment
import com.hp.torderio.utils.AppConfig
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.LegacyPrefs
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.utils.PreferenceUtils
import com.hp.torderio.utils.RoleUtils
import com.hp.torderio.view.TabScrollLayout
import com.hp.torderio.viewmodel.BaseViewModel
import com.mk.module.dashboard.model.DashboardItemData
import com.mk.module.dashboard.ui.adapter.DashBoardListAdapter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.resources.RawIds
import java.io.InputStream

/**
 * View model behind the dashboard fragment. Results reach the UI partly through LiveData and
 * partly by writing straight into binding, so the owner must assign binding before rendering has
 * any visible effect.
 */
class NewDashBoardFragmentViewModel : BaseViewModel() {
    /**
     * Every view access below goes through a null-safe call, so while this is null, rendering and
     * binding updates are silently skipped.
     */
    var binding: FragmentDashboardBinding? = null
    /**
     * Created eagerly and never replaced from outside; renderDashBoard swaps the contents of its
     * mData and mOfflineData rather than the adapter itself.
     */
    var adapter: DashBoardListAdapter? = DashBoardListAdapter()
        private set
    /**
     * Holds the last main dashboard response with code 0, or the cached copy restored in
     * loadDashBoard's error path; loadDashBoardNew reuses it when it renders.
     */
    var dashBoardResponse: DashBoardResponse? = null
    /**
     * Copied into the adapter's isScrollTop on every render.
     */
    private var scrollTop = false
    /**
     * Timestamp in milliseconds of the last certificate load let through by throttledReload.
     */
    private var lastRequestTime: Long = 0
    /**
     * Assigned only after a successful message-module fetch; publishDashBoardNew checks
     * isInitialized before reading it.
     */
    lateinit var dashBoardNewResponse: DashBoardNewResponse
    /**
     * Stops a second privacy dialog from being built while one is pending; the dialog's dismiss
     * listener resets it.
     */
    private var agreementShowing = false
    /**
     * When true, debugMode alone no longer forces a new enrollment request in loadEnrollStatus.
     */
    var forceRefresh = false
    /**
     * Timestamp in milliseconds of the last loadDashBoard call let through its 500 ms throttle.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Decides whether loadDashBoardNew with alwaysLoad renders cached data (false) or goes to the
     * network (true).
     */
    var cacheLoaded = false
    /**
     * Each key is suffixed with the environment code, so every environment keeps its own cached
     * JSON row.
     */
    val dashboardDataKey = "dashborad_data_Id"
    val dashboardTwoDataKey = "dashborad_data_two_Id"
    val materialDataKey = "dashborad_data_material_Id"
    val enrollLiveData = MutableLiveData<EnrollResponse>()
    val certificatesLiveData = MutableLiveData<CertificatesResponse>()
    var dashBoardNewLiveData = MutableLiveData<DashBoardNewResponse>()
        private set
    /**
     * Set to true after each successful message-module fetch and exposed read-only as
     * statusLiveData.
     */
    private val loadedLiveData = MutableLiveData<Boolean>()
    val statusLiveData: LiveData<Boolean> = loadedLiveData
    /**
     * Carries no data, only a signal; each emitRefresh call sets it to Unit again, so observers
     * are notified on every call.
     */
    private val refreshEvent = MutableLiveData<Unit>()
    val refreshLiveData: LiveData<Unit>
        get() = refreshEvent


    /**
     * Assigns a class-level callback on DashBoardListAdapter, so the most recently created view
     * model replaces any earlier one and is the only one whose cacheLoaded is set.
     */
    init {
        DashBoardListAdapter.onDashboardMessageModuleOnFrontLoadFromNetwork = {
            this@NewDashBoardFragmentViewModel.cacheLoaded = true
        }
    }

    /**
     * Takes the first top-level category whose template_id is "86" and copies its children into a
     * new list. The return inside apply leaves the whole function, so the empty list is returned
     * only when the response, its categories, the match or the match's children are null.
     */
    private fun getMaterialChildren(response: DashBoardMaterialResponse?): ArrayList<DashBoardMaterialResponse.MaterialChildBean> {
        response?.sub_categories?.find { it.template_id == "86" }?.apply {
            sub_categories?.apply {
                return ArrayList(this)
            }
        }
        return ArrayList()
    }

    /**
     * Returns the matched template_id itself, so the result is either "86" or the empty fallback.
     */
    private fun getMaterialTemplateId(response: DashBoardMaterialResponse?): String {
        return response?.sub_categories?.find { it.template_id == "86" }?.template_id ?: ""
    }

    /**
     * Fire-and-forget: subscribes directly with no lifecycle owner and ignores the response body.
     */
    fun markCertificateRead(certificateId: String) {
        val body = CertificatesRequest().apply { read_status = "READ" }
        CertificateApi.readCertificate(certificateId, body)
            .subscribe(object : CObserver<CertificatesReadResponse>() {
                override fun onNext(res: CertificatesReadResponse) {}
            })
    }

    /**
     * Re-emits the stored message-module response to observers. Callers use it once the privacy
     * agreement is settled, and it does nothing before the first successful fetch.
     */
    fun publishDashBoardNew() {
        if (::dashBoardNewResponse.isInitialized) {
            dashBoardNewLiveData.value = dashBoardNewResponse
        }
    }

    /**
     * Whether it succeeds or fails, cacheLoaded is set to true so that the next alwaysLoad call of
     * loadDashBoardNew hits the network. Enrollment is reloaded on code 0 or on any error; a
     * nonzero code ends the chain here.
     */
    fun confirmVatAgreement(status: String) {
        val body = VatAgreementConfirmRequest().apply { confirm_value = status }
        request(DashboardApi2.confirmVatAgreement(body), object : CObserver<BaseResponse<Unit>>() {
            override fun onNext(response: BaseResponse<Unit>) {
                cacheLoaded = true
                if (response.code == 0) {
                    loadEnrollStatus()
                }
            }

            override fun onError(throwable: Throwable) {
                cacheLoaded = true
                throwable.printStackTrace()
                loadEnrollStatus()
            }
        })
    }

    fun emitRefresh() {
        refreshEvent.value = Unit
    }

    /**
     * Logs the click before navigating. The !! throws if the response or its dashboard_link_url is
     * null.
     */
    private fun onMoreClick(response: DashBoardMaterialResponse?, view: View) {
        MKCBehaviorLogService.put("sales_material", "more", BehaviorTypes.USER_BEHAVIORS_CLICK)
        NavigationHelper.openUrl(response?.dashboard_link_url!!)
    }

    /**
     * Returns early while the application is dirty or a dialog is already pending. Agreeing stores
     * the version for the contact locally, republishes the dashboard data and records the
     * agreement on the server. Rejecting closes the screen only when the activity is a
     * DashboardActivity. version.toInt() throws on a non-numeric version.
     */
    private fun showPrivacyDialog(activity: Activity?, privacyUrl: String?, version: String, owner: LifecycleOwner) {
        if (BaseApplication.instance.dirty) {
            return
        }
        if (agreementShowing) {
            return
        }
        // Set before the builder is made, so any call arriving during setup returns at the guard
        // above.
        agreementShowing = true
        val builder = activity?.let { PrivacyAgreementDialog.Builder(it) }
        builder?.agreeClick = View.OnClickListener {
            AppConfig.saveUserAgreedId(BaseApplication.instance.profile2.contact_id.toString(), version.toInt())
            publishDashBoardNew()
            requestAgreement(version, owner)
        }
        builder?.privacy_url = privacyUrl
        builder?.rejectClick = View.OnClickListener { view ->
            if (activity is DashboardActivity) {
                activity.close()
            }
        }
        val privacyAgreementDialog = builder?.create()
        // Fires even when no builder could be made because the activity was null.
        emitRefresh()
        privacyAgreementDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            agreementShowing = false
        })
    }

    /**
     * Because && binds tighter than ||, the request runs when (the stored status is empty or
     * "qualified_inactive" and no enrollment has been published) or (debugMode is on and
     * forceRefresh is off). For example, a stored "qualified_inactive" with an empty
     * enrollLiveData triggers the request, while any other stored status with debugMode off goes
     * straight to throttledReload. A "qualified_inactive" reply is published instead of loading
     * certificates.
     */
    fun loadEnrollStatus() {
        val deviceId = LegacyPrefs.getSessionStorage().getString("enroll_status")
        if ((TextUtils.isEmpty(deviceId) || deviceId == "qualified_inactive") && enrollLiveData.value == null || BaseApplication.instance.debugMode && !forceRefresh) {
            val profile = ProfileBean.getProfile()
            val contactId = profile?.contact_id.toString()
            // Cleared before the request, so the debugMode branch of the condition triggers at
            // most once until something sets it again.
            BaseApplication.instance.debugMode = false
            request(DashboardApi2.enrollWecom(contactId), object : CObserver<EnrollResponse>() {
                override fun onNext(response: EnrollResponse) {
                    LegacyPrefs.getSessionStorage().put("enroll_status", response.wecomUserStatusDesc)
                    if (response.wecomUserStatusDesc == "qualified_inactive") {
                        enrollLiveData.value = response
                    } else {
                        throttledReload()
                    }
                }

                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                    val message = throwable.message
                    "onError: $message"
                    throttledReload()
                }
            })
        } else {
            throttledReload()
        }
    }

    /**
     * The view shows one of three states: nothing when there is no unread message, the static dot
     * when the animation flag is off, or the animated icon over its background when the flag is
     * on.
     */
    fun loadUnreadStatus(owner: LifecycleOwner) {
        request(HttpMessageApi.fetchReadStatus(), object : CObserver<ReadStatusResponse>() {
            override fun onNext(response: ReadStatusResponse) {
                if (response.isHasUnread) {
                    if (!BaseApplication.instance.showUnreadAnimation) {
                        binding?.ivUnreadAnimation?.visibility = View.INVISIBLE
                        binding?.ivUnreadAnimationBg?.visibility = View.INVISIBLE
                        binding?.ivUnreadDot?.visibility = View.VISIBLE
                    } else {
                        binding?.ivUnreadDot?.visibility = View.INVISIBLE
                        binding?.ivUnreadAnimation?.visibility = View.VISIBLE
                        binding?.ivUnreadAnimationBg?.visibility = View.VISIBLE
                        // Play the unread animation once, then fall back to the static dot
                        mContext?.let { context ->
                            binding?.ivUnreadAnimation?.let { icon ->
                                GlideUtil.loadGifWithListener(context, icon, RawIds.unreadGif, binding?.ivUnreadDot)
                            }
                        }
                        // Cleared as soon as the GIF load starts, so later unread checks in this
                        // process show only the static dot.
                        BaseApplication.instance.showUnreadAnimation = false
                    }
                } else {
                    binding?.ivUnreadDot?.visibility = View.INVISIBLE
                    binding?.ivUnreadAnimation?.visibility = View.INVISIBLE
                    binding?.ivUnreadAnimationBg?.visibility = View.INVISIBLE
                }
            }
        }, owner)
    }

    /**
     * Reads the environment-specific row first. The bundled dashboard.json is used only when no
     * row exists and the adapter's list is present but empty, so once rows are shown a missing
     * cache yields null rather than the bundled defaults.
     */
    fun loadCachedDashboard(): DashBoardResponse? {
        var dashBoardResponse: DashBoardResponse? = null
        val jsonData = AppDatabase.getInstance().jsonData().getJsonData(dashboardDataKey + EnvironmentConfig.Config.currentEnv.environmentCode())
        if (!TextUtils.isEmpty(jsonData?.json)) {
            dashBoardResponse = gson.fromJson(jsonData?.json, DashBoardResponse::class.java)
        } else if (adapter != null && adapter!!.mData != null && adapter!!.mData!!.size == 0) {
            dashBoardResponse = this.readAssetJson("dashboard.json", DashBoardResponse::class.java)
        }
        return dashBoardResponse
    }

    /**
     * Reads the asset in 1024-byte chunks and appends each decoded chunk. Returns null when there
     * is no context or on any exception, such as a missing file or unparsable JSON. The stream is
     * closed in finally, and errors while closing are swallowed.
     */
    private fun <T> readAssetJson(fileName: String, clz: Class<T>): T? {
        var inputStream: InputStream? = null
        try {
            inputStream = mContext?.assets?.open(fileName) ?: return null
            val stringBuffer = StringBuffer()
            val bytes = ByteArray(1024)
            var length = 0
            do {
                length = inputStream.read(bytes)
                if (length == -1) break
                stringBuffer.append(String(bytes, 0, length))
            } while (true)
            return gson.fromJson<T>(stringBuffer.toString(), clz)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * Unlike loadCachedDashboard, this always falls back to the bundled dashboardnew.json when no
     * cached row exists.
     */
    fun loadCachedDashboardNew(): DashBoardNewResponse? {
        var dashBoardNewResponse: DashBoardNewResponse? = null
        val jsonData = AppDatabase.getInstance().jsonData().getJsonData(dashboardTwoDataKey + EnvironmentConfig.Config.currentEnv.environmentCode())
        if (!TextUtils.isEmpty(jsonData?.json)) {
            dashBoardNewResponse = gson.fromJson(jsonData?.json, DashBoardNewResponse::class.java)
        } else {
            dashBoardNewResponse = this.readAssetJson("dashboardnew.json", DashBoardNewResponse::class.java)
        }
        return dashBoardNewResponse
    }

    /**
     * No asset fallback: returns null when no row has been saved for this environment.
     */
    fun loadCachedMaterial(): DashBoardMaterialResponse? {
        var dashBoardMaterialResponse: DashBoardMaterialResponse? = null
        val jsonData = AppDatabase.getInstance().jsonData().getJsonData(materialDataKey + EnvironmentConfig.Config.currentEnv.environmentCode())
        if (!TextUtils.isEmpty(jsonData?.json)) {
            dashBoardMaterialResponse = gson.fromJson(jsonData?.json, DashBoardMaterialResponse::class.java)
        }
        return dashBoardMaterialResponse
    }

    /**
     * A reply with ret_code 0 is cached and bound; any other ret_code leaves the current tabs
     * untouched. On error the cached copy is bound instead, and bindMaterialTabs ignores it if it
     * is null.
     */
    fun loadMaterials(owner: LifecycleOwner, fragmentManager: FragmentManager) {
        request(DashboardApi2.fetchDashboardMaterial(), object : CObserver<DashBoardMaterialResponse>() {
            override fun onNext(response: DashBoardMaterialResponse) {
                if (response?.ret_code == 0) {
                    val jsonData = JsonData()
                    jsonData.json = gson.toJson(response)
                    jsonData.id = materialDataKey + EnvironmentConfig.Config.currentEnv.environmentCode()
                    AppDatabase.getInstance().jsonData().saveJson(jsonData)
                    bindMaterialTabs(response, fragmentManager)
                }
            }

            override fun onError(throwable: Throwable) {
                bindMaterialTabs(loadCachedMaterial(), fragmentManager)
                throwable.printStackTrace()
            }


        }, owner)
    }

    /**
     * The first page always holds the children of the "86" category, followed by one page per
     * other category that has children; titles are collected only for those other pages. Example:
     * categories [86, A (3 children), B (0), C (2)] give pages [M, A, C] and titles [A, C].
     * Selecting tab 1 removes M, leaving [A, C], so page 1 is C and matches title 1.
     */
    fun bindMaterialTabs(response: DashBoardMaterialResponse?, fragmentManager: FragmentManager) {

        // A null response, null categories or an empty category list returns without touching the
        // views.
        if (response == null || response.sub_categories == null || response.sub_categories?.size == 0) {
            return
        }
        val listTitles = ArrayList<String>()
        // The cast only changes the static element type; both are the same ArrayList at runtime.
        val listFragments = ArrayList<Fragment>() as ArrayList<androidx.fragment.app.Fragment?>

        val materialFragment = MaterialFragment.newInstance(getMaterialChildren(response), getMaterialTemplateId(response))
        listFragments.add(materialFragment)
        binding?.tvMaterialTitle?.setText(response.name)
        for (config in response.sub_categories!!) {
            if (config.template_id == "86") {
                continue
            }

            if (config.sub_categories.size > 0) {
                config.name.toString()
                config.sub_categories.size.toString()

                listTitles.add(config.name)
                listFragments.add(MaterialFragment.newInstance(config.sub_categories as ArrayList<DashBoardMaterialResponse.MaterialChildBean>, config.name))
            }
        }
        var pageAdapter = FragmentAdapter(fragmentManager, listFragments, listTitles)
        binding?.materialPager?.setAdapter(pageAdapter)
        // A null transformer leaves the pager with no page transformation.
        binding?.materialPager?.setPageTransformer(false, null)
        binding?.materialPager?.setCurrentItem(0)
        binding?.materialTabs?.setTabs(response)
        binding?.materialTabs?.setOnTabSelectedListener(object : TabScrollLayout.TabSelectedListener {
            // Drops the leading material page so that the pager index lines up with listTitles,
            // then moves to that index.
            override fun onTabSelected(index: Int) {
                val title = listTitles[index]
                "Item $title selected"
                if (listFragments.contains(materialFragment)) {
                    listFragments.remove(materialFragment)
                    pageAdapter.setFragments(listFragments)
                }
                binding?.materialPager?.setCurrentItem(index)
            }

            // Puts the material page back at the front and returns the pager to it, so it is shown
            // whenever a tab loses selection.
            override fun onTabUnselected(index: Int) {
                val title = listTitles[index]
                "Item $title unselected"
                if (!listFragments.contains(materialFragment)) {
                    listFragments.add(0, materialFragment)
                    pageAdapter.setFragments(listFragments)
                }
                binding?.materialPager?.setCurrentItem(0)
            }
        })

        binding?.materialMore?.setOnClickListener { view ->
            onMoreClick(response, view)
        }
    }

    /**
     * With alwaysLoad set and cacheLoaded false, it renders the in-memory main response with the
     * cached or bundled message module and makes no request. On success, cacheLoaded ends up equal
     * to the application's dirty flag, so after a clean success the next alwaysLoad call renders
     * from cache.
     */
    fun loadDashBoardNew(owner: LifecycleOwner, alwaysLoad: Boolean) {
        val profile = ProfileBean.getProfile()
        val contactId = profile?.contact_id.toString()
        // A missing profile produces the string "null" rather than an empty one, so only an empty
        // contact_id string stops here.
        if (contactId.isEmpty()) return
        if (alwaysLoad && !cacheLoaded) {
            this@NewDashBoardFragmentViewModel.renderDashBoard(dashBoardResponse, this@NewDashBoardFragmentViewModel.loadCachedDashboardNew())
            return
        }
        request(DashboardApi2.fetchMessageModule(contactId), object : CObserver<DashBoardNewResponse>() {
            override fun onNext(response: DashBoardNewResponse) {
                //更新成功之后存入本地

                val jsonData = JsonData()
                jsonData.json = gson.toJson(response)
                jsonData.id = dashboardTwoDataKey + EnvironmentConfig.Config.currentEnv.environmentCode()
                AppDatabase.getInstance().jsonData().saveJson(jsonData)
                this@NewDashBoardFragmentViewModel.renderDashBoard(dashBoardResponse, response)
                // renderDashBoard takes the response as an argument, so storing it afterwards
                // affects only later publishDashBoardNew calls.
                dashBoardNewResponse = response
                loadedLiveData.value = true
                if (!BaseApplication.instance.dirty) {
                    this@NewDashBoardFragmentViewModel.cacheLoaded = false
                } else {
                    this@NewDashBoardFragmentViewModel.cacheLoaded = true
                }
            }

            // With no main response in memory, both parts are rendered from cache. Otherwise the
            // current main response is kept and only the message module comes from cache.
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                if (dashBoardResponse == null) {
                    renderCachedData()
                } else {
                    renderDashBoard(dashBoardResponse, loadCachedDashboardNew())
                }
            }
        }, owner)
    }

    /**
     * Posts the privacy log only after createDeviceIfNotExistsThen runs its block, and records the
     * version locally only on a successful reply. The subscription is disposed with the owner's
     * lifecycle through AutoDispose.
     */
    fun requestAgreement(privacyVersion: String, owner: LifecycleOwner) {
        HttpUserApi.createDeviceIfNotExistsThen {
            val body = UserLogRequest().apply {
                device_id = MKCSettings.deviceId
                user_id = BaseApplication.instance.profile2.contact_id.toString()
                channel = "Native"
                version = privacyVersion
                user_type = "Consultant"
            }
            UserLogApi.recordPrivacy(body).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner))).subscribe(object : CObserver<EmptyResponse>() {
                override fun onNext(response: EmptyResponse) {
                    AppConfig.saveUserAgreedId(BaseApplication.instance.profile2.contact_id.toString(), privacyVersion.toInt())
                }
            })
        }
    }

    /**
     * Missing config data and errors publish the dashboard immediately. Otherwise the server's
     * version check decides: a has_agreed of "true" stores the version and publishes. If the local
     * store still needs agreement for this version, the dialog is shown. If not, the local
     * agreement is sent to the server without publishing from here.
     */
    fun loadPrivacyAgreement(owner: LifecycleOwner) {
        request(DashboardApi2.fetchPrivacyAgreementConfig(), object : CObserver<PrivacyAgreementConfigResponse>() {
            override fun onNext(response: PrivacyAgreementConfigResponse) {
                val data = response.getData()
                if (data != null) {
                    val body = UserLogRequest().apply {
                        device_id = MKCSettings.deviceId
                        user_id = BaseApplication.instance.profile2.contact_id.toString()
                        channel = "Native"
                        version = data!!.version
                        user_type = "Consultant"
                    }
                    UserLogApi.versionCheck(body).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner))).subscribe(object : CObserver<UserLogResponse>() {
                        override fun onNext(versionCheckResponse: UserLogResponse) {
                            if ("true" == versionCheckResponse.has_agreed) {
                                AppConfig.saveUserAgreedId(BaseApplication.instance.profile2.contact_id.toString(), data!!.version.toInt())
                                publishDashBoardNew()
                            } else if (AppConfig.needsAgreementForUser(BaseApplication.instance.profile2.contact_id.toString(), data!!.version.toInt())) {
                                showPrivacyDialog(mContext as Activity?, data!!.url, data!!.version, owner)
                            } else {
                                requestAgreement(data!!.version, owner)
                            }
                        }
                    })
                } else {
                    publishDashBoardNew()
                }
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                publishDashBoardNew()
            }
        }, owner)
    }

    /**
     * Builds the rows in a fixed order: banners (0), navigation (1), library sections (132),
     * monthly card (133), pending orders (128 or 131), visit store (31239), income target (42110),
     * store (2), new navigation bars (123), and a final data-less row (130). It then replaces the
     * adapter contents and notifies it. Banner and store dates are compared with the current time
     * in seconds, and a date of 0 means no bound.
     */
    fun renderDashBoard(dashResponse: DashBoardResponse?, alertResponse: DashBoardNewResponse?) {
        // Ends the pull-to-refresh indicator first, whatever data follows.
        binding?.refreshLayout?.finishRefresh()
        val items = ArrayList<DashboardItemData>()
        items.clear()
        val currentTime = System.currentTimeMillis() / 1000

        val item0 = DashboardItemData().apply {
            val banners = dashResponse?.banner
            // Example at currentTime 1000: a banner with start 0 and end 1500 is kept, one
            // starting at 1000 is dropped because the check is >=, and one ending at 1000 is
            // dropped because the check is <=.
            list = banners?.filterNot { banner ->
                (banner.start_date != 0L && banner.start_date >= currentTime) ||
                        (banner.end_date != 0L && banner.end_date <= currentTime)
            }?.toCollection(ArrayList())
            type = 0
        }
        // The banner row is skipped when filtering leaves nothing or there are no banners.
        if (item0.list?.isNotEmpty() == true) items.add(item0)

        val item1 = DashboardItemData().apply {
            obj = alertResponse?.message_list
            val nav = dashResponse?.navigation
            // The navigation row is always added; its list stays null when the response has no
            // navigation entries.
            if (nav != null && nav.isNotEmpty()) {
                list = nav.filter { config ->
                    RoleUtils.isVisibleForRoles(config.roles?.allow_list, config.roles?.deny_list)
                }.toCollection(ArrayList())
            }
            val storeSections = dashResponse?.rc_store_sections
            if (storeSections != null && storeSections.isNotEmpty()) {
                storeList = RoleUtils.filterNavigationSections(storeSections)
            }
            val ccSections = dashResponse?.cc_sections
            if (ccSections != null && ccSections.isNotEmpty()) {
                spareList = RoleUtils.filterNavigationSections(ccSections)
            }
            type = 1
        }
        items.add(item1)

        // Library sections row, added right after the navigation row.
        val item2b = DashboardItemData().apply {
            // Rows built this way add themselves to items only when their data qualifies;
            // otherwise the object is simply dropped.
            val sections = dashResponse?.librarySections
            if (sections != null && sections.isNotEmpty()) {
                list = sections.filter { s ->
                    RoleUtils.isVisibleForRoles(s.roles?.allowList, s.roles?.denyList)
                }.toCollection(ArrayList())
                type = 132
                items.add(this)
            }
        }

        // This month's total retail amount card, shown only when flagged for display.
        val item2c = DashboardItemData().apply {
            val thisMonth = alertResponse?.this_mounth_total_retail_amount
            if (thisMonth != null && thisMonth.is_display) {
                obj = alertResponse?.this_mounth_total_retail_amount
                type = 133
                items.add(this)
            }
        }

        // Pending orders list (128); when there are none, an empty placeholder (131).
        val item2 = DashboardItemData().apply {
            // Exactly one of the two pending-order rows is always present.
            if (alertResponse?.pending_approve_customer_orders_list != null && alertResponse.pending_approve_customer_orders_list.size != 0) {
                list = alertResponse.pending_approve_customer_orders_list
                type = 128
                items.add(this)
            } else {
                this.type = 131
                items.add(this)
            }
        }

        //visit store
        val item3 = DashboardItemData().apply {
            if (alertResponse?.visit_store_list != null && alertResponse.visit_store_list.size != 0) {
                list = alertResponse?.visit_store_list
                type = 31239
                items.add(this)
            }
        }

        //income_target
        var incomeTarget = alertResponse?.income_target
        // The income target row is added whenever the field is non-null, whatever its contents.
        if (incomeTarget != null) {
            val item4 = DashboardItemData().apply {
                obj = alertResponse?.income_target
                type = 42110
                items.add(this)
            }
        }


        val storeConfig = dashResponse?.store
        val denyRoleListStore = storeConfig?.deny_role_list
        // Only the store's deny list is passed, so this row depends on role denial alone.
        if (RoleUtils.isVisibleForRoles(null, denyRoleListStore)) {
            val item3 = DashboardItemData().apply {
                list = storeConfig?.category?.filterNot { config ->
                    (config.start_date != 0L && config.start_date >= currentTime) ||
                            (config.end_date != 0L && config.end_date <= currentTime)
                }?.toCollection(ArrayList())
                obj = dashResponse?.store
                type = 2
            }
            items.add(item3)
        }

        val new_navigation_bars = dashResponse?.new_navigation_bars
        // A non-null list adds the row even when it is empty.
        if (new_navigation_bars != null) {
            val item5 = DashboardItemData().apply {
                list = dashResponse?.new_navigation_bars
                type = 123
            }
            items.add(item5)
        }
        val item56 = DashboardItemData().apply {
            type = 130
        }
        items.add(item56)
        // Offline items from an earlier render are kept when this response has none.
        dashResponse?.offline_items?.apply {
            if (size > 0) {
                adapter?.mOfflineData?.clear()
                adapter?.mOfflineData?.addAll(this)
            }
        }
        // Keeps entries visible for the user's roles whose window contains the current time. Using
        // the same example time of 1000, start 999 passes, start 1000 fails, end 1001 passes and
        // end 1000 fails.
        var list = dashResponse?.userdashboard?.filter { config ->
            RoleUtils.isVisibleForRoles(config.roles?.allow_list, config.roles?.deny_list) &&
                    (config.start_date == 0L || config.start_date < currentTime) &&
                    (config.end_date == 0L || config.end_date > currentTime)
        }?.toCollection(ArrayList())
        // The preference is overwritten only when at least one entry survives, so an empty result
        // keeps the earlier saved list.
        if (list != null && list.isNotEmpty()) {
            val jsondashboard = Gson().toJson(list)
            PreferenceUtils.putString("userDashboard", jsondashboard)
        }
        dashResponse?.properties?.let {
            BaseApplication.instance.properties = it
        }
        // The adapter's list is cleared and refilled in place, followed by a full data-set
        // notification.
        adapter?.mData?.clear()
        adapter?.mData?.addAll(items)
        adapter?.isScrollTop = scrollTop;
        adapter?.notifyDataSetChanged()
    }

    /**
     * Lets through at most one certificate load per 500 ms. Example: calls at t=0 ms and t=300 ms
     * load once, and a call at t=600 ms loads again. Since the timestamp starts at 0, the first
     * call always passes.
     */
    fun throttledReload() {
        if (System.currentTimeMillis() - lastRequestTime > 500) {
            lastRequestTime = System.currentTimeMillis()
            loadCertificates()
        }
    }

    /**
     * Collects the banner URLs only to count them; the response is published only for code 0 with
     * at least one certificate. No lifecycle owner is passed to request.
     */
    fun loadCertificates() {
        val banners = ArrayList<String>()
        request(CertificateApi.getCertificates(), object : CObserver<CertificatesResponse>() {
            override fun onNext(res: CertificatesResponse) {
                if (res.code == 0) {
                    banners.clear()
                    for (i in 0..<res.data.list.size) {
                        banners.add(res.data.list[i].banner_url)
                    }
                    if (banners.size > 0) {
                        certificatesLiveData.value = res
                    }
                }
            }
        })
    }

    /**
     * Throttled to one call per 500 ms. forceReload is passed on as alwaysLoad, so when it is true
     * and cacheLoaded is false the message module comes from cache.
     */
    fun loadDashBoard(owner: LifecycleOwner, forceReload: Boolean = false) {
        if (System.currentTimeMillis() - lastUpdateTime < 500) {
            return
        }
        lastUpdateTime = System.currentTimeMillis()
        request(DashboardApi2.fetchDashboardData(), object : CObserver<DashBoardResponse>() {
            override fun onNext(response: DashBoardResponse) {
                // A nonzero code keeps the previous in-memory response, and the chain still
                // continues to the message module and e-cards.
                if (response.getCode() == 0) {
                    dashBoardResponse = response
                    val jsonData = JsonData()
                    jsonData.json = gson.toJson(response)
                    jsonData.id = dashboardDataKey + EnvironmentConfig.Config.currentEnv.environmentCode()
                    AppDatabase.getInstance().jsonData().saveJson(jsonData)
                }
                loadDashBoardNew(owner, forceReload)
                loadECard(owner)
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                binding?.refreshLayout?.finishRefresh()
                // Restored before loadDashBoardNew runs, so its render uses the cached main
                // response rather than the stale field.
                dashBoardResponse = loadCachedDashboard()
                loadECard(owner)
                loadDashBoardNew(owner, forceReload)
                handleNetworkError(throwable)
            }
        }, owner)
    }

    /**
     * Catches exceptions raised while parsing or rendering the cached data, so a bad cache row
     * does not crash the screen.
     */
    fun renderCachedData() {
        try {
            renderDashBoard(loadCachedDashboard(), loadCachedDashboardNew())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the e-card base info on the application instance; exceptions thrown while extracting
     * it are caught and only printed.
     */
    fun loadECard(owner: LifecycleOwner) {
        request(ECardApi.fetchEcards(false), object : CObserver<ECardResponse>() {
            override fun onNext(response: ECardResponse) {
                try {
                    BaseApplication.instance.ecardInfo = response.getEcardBaseInfo()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }, owner)
    }
}
