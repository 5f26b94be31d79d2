/*
 * Shows a personal dashboard page: it builds a grid of entries and wires taps on the card and
 * share areas to routes or web pages. onCreateView creates a PersonalActivityViewModel, hands it
 * the binding, the activity and this fragment, and shows the one-time tip. onResume calls onFront,
 * which asks the view model for dashboard card data. setInfo then fills the grid, either from a
 * JSON list saved in preferences or from a list built from consultant level, profile and app
 * properties. onStart attaches the click listeners to the binding that onCreateView created, and
 * needForce carries a request from those clicks to the next data fetch.
 */
package com.mk.module.dashboard.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hp.torderio.BaseApplication
import com.hp.torderio.EndpointManager
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.hp.torderio.utils.ScreenUtils2 as ScreenUtils
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.utils.PreferenceUtils
import com.hp.torderio.widget.LoadingDialog
import com.hp.torderio.service.LivePlayerTrackService
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.FragmentPersonalViewBinding
import com.mk.module.dashboard.dialog.PersonalDialog
import com.mk.module.dashboard.dialog.ShopDialog
import com.mk.module.dashboard.ui.adapter.PersonalGridAdapter
import com.mk.module.dashboard.ui.adapter.PersonalGridNewAdapter
import com.mk.module.dashboard.viewmodel.PersonalActivityViewModel
import java.util.ArrayList
import java.util.UUID

class PersonalFragment : BaseNativeFragment() {

    lateinit var mContext: Context
    var mAdapter: PersonalGridAdapter? = null
    var mBinding: FragmentPersonalViewBinding? = null
    var mViewModel: PersonalActivityViewModel? = null
    lateinit var loadingDialog: LoadingDialog
    /**
     * Holds the labels for the fallback grid; setInfo clears it before each rebuild.
     */
    var list: ArrayList<String>? = ArrayList()
    /**
     * Random per instance, so each fragment object reports its own identity through
     * getFragmentUUID.
     */
    var uuid = UUID.randomUUID().toString()
    var newAdapter: PersonalGridNewAdapter? = null
    var listUserDashboard: ArrayList<DashBoardResponse.UserdashboardBean>? = ArrayList()
    /**
     * Set when the shop tip is shown so the next onFront passes true to getDashboardECard; onFront
     * resets it right after that call.
     */
    var needForce = false

    override fun getFragmentUUID(): String {
        return uuid
    }

    override fun setPageId(id: String?) {
    }

    override fun getPageId(): String {
        return "personal"
    }

    override fun getStackFlag(): String {
        return ""
    }

    override fun setBackend() {
    }

    override fun canResume(): Boolean {
        return true
    }


    companion object {
        fun newInstance(): PersonalFragment {
            return PersonalFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context, and so the loading dialog, is only set when the fragment is attached at
        // this point.
        context?.let {
            mContext = it
            loadingDialog = LoadingDialog(it)
            fragmentManager
        }
    }

    override fun onStart() {
        super.onStart()
        initListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_personal_view,
            container,
            false
        )
        view.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        // The view model is created anew on each view creation and takes the binding and activity
        // by assignment, so it must be wired before init or any fetch uses them.
        mViewModel = PersonalActivityViewModel()
        mBinding = DataBindingUtil.bind(view)
        mViewModel?.mBinding = mBinding
        mViewModel?.mContext = activity
        mViewModel?.setFragment(this)
        init()
        // Marking the root clickable makes it consume touches on empty areas.
        view.isClickable = true
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mViewModel?.dialog?.isShowing!!) {
                mViewModel?.dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFront() {
        // Passes the current force flag, then clears it so only the fetch right after a shop-tip
        // click is forced.
        mViewModel?.getDashboardECard(needForce,this@PersonalFragment)
        needForce = false
    }

    override fun onResume() {
        super.onResume()
        if (canResume()) {
            onFront()
        }
    }

    fun init() {
        showPersonalTip()
    }

    // Shows the personal tip dialog once; confirming it stores the flag so it is not shown again
    private fun showPersonalTip() {
        val shown = activity?.getSharedPreferences("personal_tip", Context.MODE_PRIVATE)
            ?.getBoolean("personal_show", false)
        // Comparing with false skips the dialog both when the flag is already true and when there
        // is no activity, since shown is then null.
        if (false == shown) {
            val builder = activity?.let { PersonalDialog.Builder(it) }
            // The flag is written only on the OK click; if the dialog is closed any other way, it
            // shows again on the next view creation.
            builder?.setOkClick {
                activity?.getSharedPreferences("personal_tip", Context.MODE_PRIVATE)
                    ?.edit()
                    ?.putBoolean("personal_show", true)
                    ?.commit()
            }
            builder?.create()
        }
    }

    private fun showShopTip() {
        val builder = activity?.let { ShopDialog.Builder(it) }
        builder?.okClick = View.OnClickListener {
            // Opens the register page only when the endpoint and its URL are both present;
            // otherwise the click does nothing.
            EndpointManager.instance?.getIntouchEndpoint()?.rcmanager_register?.let { url ->
                NavigationHelper.openUrl(url)
            }
        }
        builder?.create()
    }

    fun reSetInfo() {

    }

    /**
     * Needs the fragment attached, because it reads resources and the activity; when it is not
     * attached it does nothing.
     */
    fun setInfo() {
        if (isAdded && context != null && activity != null) {
            list?.clear()
            var level = mViewModel?.response?.ecardBaseInfo?.consultantLevel
            val profile = AppDatabase.getInstance().profileDao().profile
            try {
                val str = PreferenceUtils.getStringWithContext(context, "userDashboard")
                val result = Gson()
                    .fromJson<List<DashBoardResponse.UserdashboardBean>>(
                        str,
                        object : TypeToken<List<DashBoardResponse.UserdashboardBean?>?>() {}.type
                    )
                // A parse failure or a result that is not an ArrayList lands in the catch, and the
                // fallback grid below is built instead.
                listUserDashboard = result as ArrayList<DashBoardResponse.UserdashboardBean>?
                if (listUserDashboard != null && listUserDashboard!!.size > 0) {
                    // The saved list is copied into the new adapter only when that adapter is
                    // first created; later calls return without refreshing it.
                    if (newAdapter == null) {
                        newAdapter =
                            PersonalGridNewAdapter(
                                activity
                            )
                        mBinding?.gridTab?.adapter = newAdapter
                        newAdapter?.getStrList()?.clear()
                        newAdapter?.getStrList()?.addAll(listUserDashboard!!)
                        newAdapter?.notifyDataSetChanged()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (mAdapter == null) {
                mAdapter =
                    PersonalGridAdapter(
                        activity
                    )
                mBinding?.gridTab?.adapter = mAdapter
            }
            // Example: level 30 with a direct-seller flag of true adds the seller agreement (20 to
            // 59) and the bank card (15 and up) but not the studio (60 and up).
            if (level != null) {
                if (profile != null && profile.direct_seller_flag != null) {
                    val flag = (profile.direct_seller_flag!!).toBoolean()
                    if (flag) {
                        val lev = level.toInt()
                        if (lev >= 20 && lev < 60) {
                            list?.add(resources.getString(R.string.direct_seller_agreement))
                        }
                    }
                }
                // These two entries show only when the matching app property is a non-empty
                // string, and only when a level is known.
                if (!TextUtils.isEmpty(BaseApplication.getInstance().properties.electronicAgreement)) {
                    list?.add(resources.getString(R.string.my_contract))
                }
                if (!TextUtils.isEmpty(BaseApplication.getInstance().properties.myCase)) {
                    list?.add(resources.getString(R.string.my_case))
                }
                val lev = level.toInt()
                if (lev >= 60) {
                    list?.add(resources.getString(R.string.my_studio))
                }
                if (lev >= 15) {
                    list?.add(resources.getString(R.string.my_bank_card))
                }
            }
            // Account settings is always added; the QR entry needs a stored profile.
            list?.add(resources.getString(R.string.account_settings))
            if (profile != null) {
                list?.add(resources.getString(R.string.check_in_qr_code))
            }
            list?.let {
                mAdapter?.getStrList()?.clear()
                mAdapter?.getStrList()?.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun initListener() {
        // Listeners are attached in onStart, after onCreateView has set mBinding; with no binding,
        // each call is skipped.
        mBinding?.imgBack?.setOnClickListener {
            closeFragment()
        }

        mBinding?.tvBusinessCard?.setOnClickListener {
            val card = ARouter.getInstance().build("/dash/PersonalEditActivity")
            card.withSerializable("ECardResponse", mViewModel?.response).navigation()
        }
        mBinding?.tvShare?.setOnClickListener {
            LivePlayerTrackService.trackDataNew("", "shareEcard")
            val profile = ProfileBean.getProfile()
            // Users who are not eligible get the shop tip instead and force the next dashboard
            // fetch.
            if (profile != null && profile.isEligible_to_store) {
                val url = EndpointManager.instance.getEcardEndpoint().bc_ecard_share_url
                NavigationHelper.openUrl(url)
            } else {
                needForce = true
                showShopTip()
            }
        }

        mBinding?.constraintName?.setOnClickListener {
            val profile = ProfileBean.getProfile()
            if (profile != null && profile.isEligible_to_store) {
                val url = EndpointManager.instance.getEcardEndpoint().bc_ecard_url
                NavigationHelper.openUrl(url)
            } else {
                needForce = true
                showShopTip()
            }
        }
        mBinding?.constraintCard?.setOnClickListener {
            // Tapping the card behaves exactly like tapping the name area.
            mBinding?.constraintName?.performClick()
        }

    }


    /**
     * True for two-digit or larger values, that is anything above 9.
     */
    fun isNum(temp: Int): Boolean {
        return temp > 9
    }

    /**
     * Zero-pads single digits: 5 gives "05", while 12 stays "12".
     */
    fun getStrs(temp: Int): String? {
        return if (isNum(temp)) temp.toString() else "0$temp"
    }
}
