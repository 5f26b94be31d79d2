/*
 * Fetches the signed-in user's e-card, direct-seller card and profile, and writes them into the
 * personal fragment's bound views. It also builds the card-sharing dialog from a shop QR code. The
 * host must set fragment (through setFragment) and mBinding first, because every view write goes
 * through these nullable references and does nothing while they are null. getDashboardECard stores
 * the card and calls setData, which fills the views from the card and the locally stored profile
 * and then calls refreshProfile. getDscardFlag redraws with the last stored card, and
 * refreshProfile fetches the server profile only until one fetch succeeds.
 */
package com.mk.module.dashboard.viewmodel

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.dashboard.ECardResponse
import com.hp.torderio.model.dashboard.ShopQRCodeRequest
import com.hp.torderio.model.dashboard.ShopQRCodeResponse
import com.hp.torderio.model.user.DirectSellerResponse
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.net.DirectSellerApi
import com.hp.torderio.net.ECardApi
import com.hp.torderio.net.HttpShopQRCodeApi
import com.hp.torderio.net.HttpUserApi
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import com.hp.torderio.ui.BootstrapActivity
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.StringUtils2
import com.hp.torderio.utils.ToastUtil2
import com.hp.torderio.viewmodel.BaseViewModel
import com.mk.live.R
import com.mk.module.dashboard.databinding.FragmentPersonalViewBinding
import com.mk.module.dashboard.dialog.PersonalCardSharingDialog
import com.mk.module.dashboard.ui.fragment.PersonalFragment

/**
 * Public mutable fields keep the latest responses between callbacks; they are only ever
 * overwritten, never cleared.
 */
class PersonalActivityViewModel : BaseViewModel() {
    /**
     * Last card received by getDashboardECard; getDscardFlag reads it to redraw once the seller
     * card arrives.
     */
    var eCardResponse: ECardResponse? = null
    /**
     * Set by setData and passed as the card to both sharing-dialog builders, so it stays null
     * until a card has been drawn.
     */
    var response: ECardResponse? = null
    /**
     * Latest result of getDscardFlag.
     */
    var dsr: DirectSellerResponse? = null
    var fragment: PersonalFragment? = null
    /**
     * Loading dialog, created lazily by getDashboardECard and set to null when that request ends,
     * so the next call builds a fresh one; getDscardFlag only dismisses it.
     */
    var dialog: Dialog? = null
    var mBinding: FragmentPersonalViewBinding? = null
    /**
     * Gates the network fetch in refreshProfile; it flips to false only after a response with code
     * 200.
     */
    private var firstProfileRefresh = true

    /**
     * Reads the profile from the local database. If no profile is stored, the string template puts
     * the literal text null into contact_id.
     */
    fun getECardShopQR(owner: LifecycleOwner) {
        val profile = AppDatabase.getInstance().profileDao().profile
        val request = ShopQRCodeRequest()
        request.platform = "02"
        request.source = "a09"
        request.contact_id = "${profile?.contact_id}"
        request.target = "home"
        // On success the dialog gets the card held in response (null if setData has not run yet)
        // together with the QR result.
        request(HttpShopQRCodeApi.fetchShopQRCode(request), object : CObserver<ShopQRCodeResponse>() {
            override fun onNext(t: ShopQRCodeResponse) {
                PersonalCardSharingDialog.Builder(mContext, response, t).apply {

                    setWeChatClick {

                    }
                    setWeChatFriendsClick {


                    }
                    create()
                }

            }
        }, owner)


    }

    /**
     * isUpdate is passed straight through to ECardApi.fetchEcards; the loading dialog is shown
     * before the request starts.
     */
    fun getDashboardECard(isUpdate: Boolean, owner: LifecycleOwner) {
        if (dialog == null) {
            dialog = BaseApplication.getInstance().createLoadingDialog(mContext)
        }
        dialog?.show()
        request(ECardApi.fetchEcards(isUpdate), object : CObserver<ECardResponse>() {
            // A failed card request still refreshes the profile, so the profile rows are filled
            // even without a card. The hosting activity is cast to BootstrapActivity to serve as
            // the LifecycleOwner.
            override fun onError(e: Throwable) {
                super.onError(e)
                fragment?.activity?.let {
                    refreshProfile(it as BootstrapActivity)
                }
                dialog?.dismiss()
                // Setting the field to null makes the next getDashboardECard call create a new
                // dialog with the current mContext.
                dialog = null
            }

            override fun onNext(objectEcardResponse: ECardResponse) {
                dialog?.dismiss()
                dialog = null
                // If storing or drawing the card throws, setData never reaches its closing
                // refreshProfile call, so the catch block makes that call itself.
                try {
                    eCardResponse = objectEcardResponse
                    BaseApplication.getInstance().setEcardInfo(objectEcardResponse.ecardBaseInfo)
                    setData(objectEcardResponse)
                } catch (e: Exception) {
                    fragment?.activity?.let {
                        refreshProfile(it as BootstrapActivity)
                    }
                    e.printStackTrace()
                }
            }
        }, owner)
    }

    fun getDscardFlag() {
        val contactId = AppConfig.contactId ?: return
        request(DirectSellerApi.fetchDirectSellerCard(contactId), object : CObserver<DirectSellerResponse>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                dialog?.dismiss()

            }

            override fun onNext(directSellerResponse: DirectSellerResponse) {
                dialog?.dismiss()
                try {
                    dsr = directSellerResponse
                    // Redraws only if a card has already arrived; otherwise the seller result is
                    // kept in dsr and nothing is shown until getDashboardECard completes. This
                    // redraw also triggers refreshProfile through setData.
                    eCardResponse?.let {
                        setData(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Same dialog as getECardShopQR but with a QR result supplied by the caller. The parameter
     * shadows the field, so this.response is the card.
     */
    fun personalCardSharing(response: ShopQRCodeResponse?) {
        PersonalCardSharingDialog.Builder(mContext, this.response, response).apply {

            setWeChatClick {

            }
            setWeChatFriendsClick {


            }
            create()
        }

    }

    /**
     * 查询信息
     */
    fun refreshProfile(owner: LifecycleOwner) {
        // The fragment redraws its info on every call, even when the network fetch below is
        // skipped.
        fragment?.setInfo()
        // After one successful fetch, later calls stop here. An error or a non-200 code leaves the
        // flag set, so the next call fetches again.
        if (!firstProfileRefresh) {
            return
        }
        val profile = BaseApplication.getInstance().profile
        // Falls back to "self" as the id when the application holds no profile.
        val contactId: Any = profile?.contact_id ?: "self"
        request(HttpUserApi.getProfileWithRefresh(contactId.toString()), object : CObserver<BaseResponse<ProfileBean>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNext(profileBean: BaseResponse<ProfileBean>) {
                if (profileBean.code == 200) {
                    val data = profileBean.data
                    // The stored profile is cleared and replaced, then handed to the application,
                    // before the fragment redraws from it.
                    ProfileBean.clear()
                    ProfileBean.save(data)
                    BaseApplication.getInstance().setProfile(data)
                    fragment?.setInfo()
                    firstProfileRefresh = false

                    // 经销商编号
                    mBinding?.tvNumberInfo?.text = data?.direct_seller_id.toString() + " | 复制"
                    // Replaces the seller number text and copy listener that setData built from
                    // the database profile with values from the fresh server profile. Tapping
                    // copies the id as plain text and shows a toast.
                    mBinding?.tvNumberInfo?.setOnClickListener {
                        val cm = fragment?.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        val mClipData = ClipData.newPlainText("Label", data?.direct_seller_id)
                        cm?.primaryClip = mClipData
                        ToastUtil2.showShortToast(fragment?.resources?.getString(R.string.copy_success_title))
                    }
                    // 当前工作状态
                    mBinding?.tvJobStatusInfo?.setText(data?.activity_status)

                    // 训导人
                    if (!TextUtils.isEmpty(data?.recruiter_name)) {
                        // These rows are only ever made visible here, never hidden, so a row stays
                        // shown even if a later profile has an empty name.
                        mBinding?.tvRecruiter?.setVisibility(View.VISIBLE)
                        mBinding?.tvRecruiterInfo?.setVisibility(View.VISIBLE)
                        mBinding?.tvRecruiterInfo?.setText(data?.getRecruiter_name())
                    }

                    // 经理人
                    if (!TextUtils.isEmpty(data?.director_name)) {
                        mBinding?.tvDirector?.setVisibility(View.VISIBLE)
                        mBinding?.tvDirectorInfo?.setVisibility(View.VISIBLE)
                        mBinding?.tvDirectorInfo?.setText(data?.getDirector_name())
                    }
                }
            }
        }, owner)
    }

    /**
     * Fills every card view from eCardResponse, using the database profile for the seller number,
     * work status, recruiter and director, then ends with refreshProfile.
     */
    fun setData(eCardResponse: ECardResponse) {
        response = eCardResponse
        val ecardBaseInfo: ECardResponse.EcardBaseInfoBean? = eCardResponse.ecardBaseInfo
        StringUtils2.checkUrl(ecardBaseInfo?.backGroundTemplateUrl)
        // Joins last and first name with no separator: "Wang" and "Li" give "WangLi". A null part
        // concatenates as the text null.
        mBinding?.tvName?.text = ecardBaseInfo?.lastName + ecardBaseInfo?.firstName

        // 标签
        val profile = AppDatabase.getInstance().profileDao().profile
        val params: LinearLayout.LayoutParams
        params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // Old tag views are removed first, so redraws such as the one from getDscardFlag do not
        // duplicate tags.
        mBinding?.tagContent?.removeAllViews()
        ecardBaseInfo?.tags?.forEachIndexed { index, s ->
            val view = LayoutInflater.from(this@PersonalActivityViewModel?.mContext).inflate(com.mk.module.dashboard.R.layout.personal_tag_item, null)
            val textView: TextView = view!!.findViewById(com.mk.module.dashboard.R.id.tv_grade) as TextView
            // Each tag view stores its position in the tag list under the tv_grade id key.
            view.setTag(com.mk.module.dashboard.R.id.tv_grade, index)
            textView.setText(s)
            // All tag views share one LayoutParams object.
            view.setLayoutParams(params)
            mBinding?.tagContent?.addView(view, params)
        }
        // 个性签名
        if (!TextUtils.isEmpty(ecardBaseInfo?.signature)) {
            mBinding?.tvPersonalSignature?.text = ecardBaseInfo?.signature
            mBinding?.tvPersonalSignature?.visibility = View.VISIBLE
        } else {
            mBinding?.tvPersonalSignature?.visibility = View.GONE
        }

        // 所在地
        if (!TextUtils.isEmpty(ecardBaseInfo?.residentProvince)) {
            // When province equals city the city is left out: province "A", city "A", county "B"
            // gives "所在地：AB"; otherwise all three are joined, e.g. "所在地：ACB".
            if (ecardBaseInfo?.residentProvince == ecardBaseInfo?.residentCity) {
                if (!TextUtils.isEmpty(ecardBaseInfo?.residentCounty)) {
                    mBinding?.tvPersonalAddress?.setText("所在地：" + ecardBaseInfo?.residentProvince + ecardBaseInfo?.residentCounty)
                } else {
                    mBinding?.tvPersonalAddress?.setText("所在地：" + ecardBaseInfo?.residentProvince)
                }
            } else {
                if (!TextUtils.isEmpty(ecardBaseInfo?.residentCounty)) {
                    mBinding?.tvPersonalAddress?.setText("所在地：" + ecardBaseInfo?.residentProvince + ecardBaseInfo?.residentCity + ecardBaseInfo?.residentCounty)
                } else {
                    mBinding?.tvPersonalAddress?.setText("所在地：" + ecardBaseInfo?.residentProvince + ecardBaseInfo?.residentCity)
                }
            }
            mBinding?.tvPersonalAddress?.visibility = View.VISIBLE
        } else {
            mBinding?.tvPersonalAddress?.visibility = View.GONE
        }

        // 电话
        if (!TextUtils.isEmpty(ecardBaseInfo?.getPhoneNumber())) {
            mBinding?.tvPhone?.visibility = View.VISIBLE
            val phoneNumberString = ecardBaseInfo?.getPhoneNumber()
            if (phoneNumberString != null) {
                if (null != phoneNumberString && phoneNumberString.length >= 11) {
                    val a = phoneNumberString.substring(0, 3)
                    val b = phoneNumberString.substring(3, 7)
                    val c = phoneNumberString.substring(7)
                    mBinding?.tvPhone?.text = "$a-$b-$c"
                }
            }

        }

        // 微信
        if (!TextUtils.isEmpty(ecardBaseInfo?.wechat)) {
            mBinding?.tvWechat?.visibility = View.VISIBLE
            mBinding?.tvWechat?.text = ecardBaseInfo?.wechat
        } else {
            mBinding?.tvWechat?.visibility = View.GONE

        }
        // QQ
        if (!TextUtils.isEmpty(ecardBaseInfo?.getQQ())) {
            mBinding?.tvQq?.visibility = View.VISIBLE
            mBinding?.tvQq?.text = ecardBaseInfo?.getQQ()
        } else {
            mBinding?.tvQq?.visibility = View.GONE

        }
        // 工作室地址
        if (!TextUtils.isEmpty(ecardBaseInfo?.workShopAddress)) {
            mBinding?.tvAddress?.visibility = View.VISIBLE
            mBinding?.tvAddress?.text = ecardBaseInfo?.workShopAddress
        } else {
            mBinding?.tvAddress?.visibility = View.GONE

        }
        // 经销商编号
        mBinding?.tvNumberInfo?.text = profile?.direct_seller_id.toString() + " | 复制"
        mBinding?.tvNumberInfo?.setOnClickListener {
            val cm = fragment?.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val mClipData = ClipData.newPlainText("Label", profile?.direct_seller_id)
            cm?.primaryClip = mClipData
            ToastUtil2.showShortToast(fragment?.resources?.getString(R.string.copy_success_title))
        }

        // 当前专业级
        if ((ecardBaseInfo != null) && (ecardBaseInfo.consultantLevel != null)) {
            mBinding?.tvProfessionalInfo?.text = "${ecardBaseInfo.consultantLevel}级 ${ecardBaseInfo.consultantLevelDesc}"
        }
        // 当前工作状态
        mBinding?.tvJobStatusInfo?.setText(profile?.activity_status)

        // 头像
        if (!StringUtils2.checkUrl(ecardBaseInfo?.headImageUrl)) {
            val imageView: ImageView? = mBinding?.headPortrait
            if (imageView != null) {
                mBinding?.cardView?.visibility = View.VISIBLE
                GlideUtil.loadImage(mContext, imageView, ecardBaseInfo?.getHeadImageUrl())
            }
        }
        if (!TextUtils.isEmpty(profile?.recruiter_name)) {
            mBinding?.tvRecruiter?.setVisibility(View.VISIBLE)
            mBinding?.tvRecruiterInfo?.setVisibility(View.VISIBLE)
            mBinding?.tvRecruiterInfo?.setText(profile?.getRecruiter_name())
        }
        if (!TextUtils.isEmpty(profile?.getDirector_name())) {
            mBinding?.tvDirector?.setVisibility(View.VISIBLE)
            mBinding?.tvDirectorInfo?.setVisibility(View.VISIBLE)
            mBinding?.tvDirectorInfo?.setText(profile?.getDirector_name())
        }
        // Drawing the card always ends with a profile refresh, so the server values overwrite the
        // database-based recruiter, director and seller number rows.
        fragment?.activity?.let {
            refreshProfile(it as BootstrapActivity)
        }
    }

    /**
     * Accepts only a PersonalFragment or null; any other Fragment type fails the cast.
     */
    fun setFragment(mFragment: Fragment?) {
        this.fragment = mFragment as PersonalFragment?
    }
}
