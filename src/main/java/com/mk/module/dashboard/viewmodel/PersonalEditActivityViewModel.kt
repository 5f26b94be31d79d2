/*
 * Backs the personal e-card edit screen. It loads the card and a list of tag choices, fills the
 * bound views, lets the user pick tags in order, and posts the edited values back.
 * getDashboardECard must run first: its success stores cardInfo, starts getTags (which leads to
 * fillTags and addTag) and calls setData, so cardInfo is the shared state most other methods read.
 * selectTagList is an ordered subset of tagList, and resetIndex redraws numbers and states after
 * every change. saveInfo sends the form and, on success, copies the same values into the app-wide
 * ecardInfo before finishing the Activity; getBean and compare build the same form snapshot to
 * detect changes.
 */
package com.mk.module.dashboard.viewmodel

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.hp.torderio.BaseApplication
import com.hp.torderio.widget.LoadingDialog
import com.hp.torderio.model.dashboard.ECardResponse
import com.hp.torderio.model.dashboard.ECardSaveRequest
import com.hp.torderio.model.dashboard.ECardSaveResponse
import com.hp.torderio.model.dashboard.PersonalTagsResponse
import com.hp.torderio.net.ECardApi
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.viewmodel.BaseViewModel
import com.mk.live.utils.ToastUtils
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.ActivityPersonalEditBinding

class PersonalEditActivityViewModel : BaseViewModel() {

    /**
     * Selected holders in pick order; position + 1 is the number shown on each tag. tagClick stops
     * adding at three, but addTag pre-selects every matching card tag with no limit.
     */
    var selectTagList = ArrayList<TagHolder>()
    /**
     * One holder per inflated tag view, in insertion order; each view's R.id.tv_tag tag holds its
     * index into this list.
     */
    var tagList = ArrayList<TagHolder>()

    var dialog: Dialog? = null
    var eCardBean: ECardResponse.EcardBaseInfoBean? = null
    var cardInfo: ECardResponse? = null
    var oldCardInfo: ECardResponse? = null
    var mBinding: ActivityPersonalEditBinding? = null
    /**
     * Province, city and county filled by setData and read by getBean and compare; saveInfo takes
     * its own parameters of the same names, which shadow these.
     */
    var addressInfoP: String? = ""
    var addressInfoCity: String? = ""
    var addressInfoCounty: String? = ""

    var wxQRCodeUrl: String? = null
    var headImgUrl: String? = null
    /**
     * setData acts on "guide", "true", "signature" and "address"; null or any other value does
     * nothing.
     */
    var isJsEdit: String? = null  // 用于自动跳转到对应的编辑项

    /**
     * A single LayoutParams instance is shared by every tag view.
     */
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )


    /**
     * Toggles the tapped tag. Removing one renumbers the rest, e.g. removing 1 from [A,B,C] makes
     * B 1 and C 2; with three selected, tapping an unselected tag leaves the list as it is, but
     * resetIndex still runs.
     */
    var tagClick = View.OnClickListener {
        val tag = it.getTag(R.id.tv_tag) as Int
        val holder = tagList[tag]
        if (selectTagList.contains(holder)) {
            selectTagList.remove(holder)
        } else {
            if (selectTagList.size < 3) {
                selectTagList.add(holder)
            }
        }
        resetIndex()
    }

    /**
     * Inflates without attaching (attachToRoot false) so that addView can attach the view itself.
     * The stored index must equal the holder's position in tagList, because tagClick looks the
     * holder up by it; fillTags ensures this by passing the loop index and then tagList.size.
     */
    fun addTag(tag: String?, index: Int?) {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.tag_item, mBinding?.tagContent, false)
        val tv = inflate.findViewById<TextView>(R.id.tv_tag)
        val tvIndex = inflate.findViewById<TextView>(R.id.tv_index)
        val holder = TagHolder(inflate, tv, tvIndex, tag)
        inflate.setTag(R.id.tv_tag, index)
        tv.text = tag
        inflate.setOnClickListener(tagClick)
        inflate.layoutParams = layoutParams
        tagList.add(holder)
        mBinding?.tagContent?.addView(inflate, layoutParams)
        // Tags already saved on the card start selected, in the order they are added here.
        if (cardInfo?.ecardBaseInfo?.tags != null && cardInfo?.ecardBaseInfo?.tags!!.contains(tag)) {
            selectTagList.add(holder)
        }
    }

    /**
     * Codes 1, 2 and 3 select the plain, greyed and selected looks; any other value leaves the
     * views unchanged.
     */
    class TagHolder(var layout: View, var txt: TextView, var index: TextView, var tag: String?) {
        fun setSelect(select: Int) {
            when (select) {
                // 未选中
                1 -> {
                    index.visibility = View.GONE
                    txt.setTextColor(Color.parseColor("#666666"))
                    txt.setBackgroundResource(R.drawable.item_tag_text_bg)
                }
                // 已选满3个时，其他未选中的标签
                2 -> {
                    index.visibility = View.GONE
                    txt.setTextColor(Color.parseColor("#999999"))
                    txt.setBackgroundResource(R.drawable.item_tag_text_bg)
                }
                // 选中
                3 -> {
                    index.visibility = View.VISIBLE
                    txt.setTextColor(Color.parseColor("#F26899"))
                    txt.setBackgroundResource(R.drawable.item_tag_text_selected_bg)
                }
            }
        }

        fun setIndex(i: Int) {
            index.text = i.toString()
        }
    }

    /**
     * Numbers the selected tags first, then restyles all of them. With three selected, the others
     * get code 2 (greyed); with fewer, they get code 1.
     */
    fun resetIndex() {
        selectTagList.forEachIndexed { index, holder ->
            holder?.setIndex(index + 1)
        }
        for (holder in tagList) {
            if (!selectTagList.contains(holder)) {
                if (selectTagList.size == 3) {
                    holder?.setSelect(2)
                } else {
                    holder?.setSelect(1)
                }
            } else {
                holder?.setSelect(3)
            }
        }
    }


    /**
     * Dashes are stripped before the length check, so "138-0000-0000" passes with 11 digits. If
     * cardInfo or its base info is null, the apply block is skipped and the request goes out with
     * the bean's default fields.
     */
    fun saveInfo(addressInfoP: String?, addressInfoCity: String?, addressInfoCounty: String?, owner: LifecycleOwner) {
        val phoneNumber = mBinding?.tvPhone?.text.toString().replace("-","")
        if (phoneNumber.length != 11) {
            ToastUtils.showToast(mContext, mContext?.getString(R.string.input_phone_tips))
            return
        }
        showDialog()
        val bean = ECardSaveRequest()
        cardInfo?.ecardBaseInfo?.apply {
            // The request holds an Int while the card holds a String; a non-numeric id throws
            // here, and onNext converts it back with toString.
            bean.backGroundTemplateId = this.backGroundTemplateId.toInt()
            bean.headImageUrl = this.headImageUrl
            bean.isLevelSwitcher = this.isLevelSwitcher
            val list = ArrayList<String>()
            selectTagList.forEach { tag ->
                tag.tag?.let { list.add(it) }
            }
            bean.tags = list
            bean.signature = mBinding?.tvSign?.text.toString()
            bean.phoneNumber = phoneNumber
            bean.nickName = mBinding?.tvNick?.text.toString()
            bean.qq = mBinding?.tvQq?.text.toString()
            bean.wechat = mBinding?.tvWx?.text.toString()
            bean.workShopAddress = mBinding?.tvAddress?.text.toString()
            bean.residentProvince = addressInfoP
            bean.residentCity = addressInfoCity
            bean.residentCounty = addressInfoCounty
            bean.wxQRCodeUrl = this.wxQRCodeUrl
        }
        // On error, only the dialog and a toast are handled; no stored card data changes.
        request(ECardApi.saveEcard(bean), object : CObserver<ECardSaveResponse>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                dialog?.dismiss()
                showToast(R.string.edit_update_fail)
            }

            override fun onNext(t: ECardSaveResponse) {
                dialog?.dismiss()

                // Writes the values just sent into the shared ecardInfo object field by field and
                // then assigns it back, so other screens read the saved edit.
                val ecardBaseInfo = BaseApplication.getInstance().ecardInfo
                ecardBaseInfo.nickName = bean.nickName
                ecardBaseInfo.backGroundTemplateId = bean.backGroundTemplateId.toString()
                ecardBaseInfo.headImageUrl = bean.headImageUrl
                ecardBaseInfo.isLevelSwitcher = bean.isLevelSwitcher
                ecardBaseInfo.tags = bean.tags
                ecardBaseInfo.signature = bean.signature
                ecardBaseInfo.phoneNumber = bean.phoneNumber
                ecardBaseInfo.qq = bean.qq
                ecardBaseInfo.wechat = bean.wechat
                ecardBaseInfo.workShopAddress = bean.workShopAddress
                ecardBaseInfo.residentProvince = bean.residentProvince
                ecardBaseInfo.residentCity = bean.residentCity
                ecardBaseInfo.residentCounty = bean.residentCounty
                BaseApplication.getInstance().ecardInfo = ecardBaseInfo

                showToast(R.string.edit_update_success)
                // Set before the activity finishes: the page that opened the editor gets it back.
                BaseApplication.jsCallBackData = true
                (mContext as Activity).finish()
            }
        }, owner)
    }

    /**
     * Any exception thrown while applying the response is caught and printed, so a failure in
     * setData can leave the form partly filled.
     */
    fun getDashboardECard(mine: Boolean, owner: LifecycleOwner) {
        showDialog()
        request(ECardApi.fetchEcards(mine), object : CObserver<ECardResponse>() {
            override fun onNext(t: ECardResponse) {
                dialog?.dismiss()
                try {
                    cardInfo = t
                    wxQRCodeUrl = cardInfo?.ecardBaseInfo?.wxQRCodeUrl
                    headImgUrl = cardInfo?.ecardBaseInfo?.headImageUrl
                    // The tag request finishes later; fillTags then reads the cardInfo that was
                    // already set on the line above.
                    getTags(owner)
                    setData()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                dialog?.dismiss()
            }
        }, owner)
    }

    fun setData() {
        val base = cardInfo?.ecardBaseInfo ?: return
        GlideUtil.loadImage(mContext, mBinding?.ivHead, base.headImageUrl)
        // The QR image replaces the text hint only when a URL exists; otherwise both views keep
        // their layout state.
        if (!TextUtils.isEmpty(base.wxQRCodeUrl)) {
            mBinding?.tvWxCode?.visibility = View.INVISIBLE
            mBinding?.imgCode?.visibility = View.VISIBLE
            GlideUtil.loadImage(mContext, mBinding?.imgCode, base.wxQRCodeUrl)
        }
        // 背景图模板列表
        val resHeadBg = listOf(
            R.mipmap.head_bg_first,
            R.mipmap.head_bg_second,
            R.mipmap.head_bg_third,
            R.mipmap.head_bg_fourth,
            R.mipmap.head_bg_fifth,
            R.mipmap.head_bg_sixth,
            R.mipmap.head_bg_seventh
        )
        // Template ids start at 1, so id 1 maps to index 0. Out-of-range ids are clamped: 9 gives
        // 6 and 0 gives 0. A null id throws at !!, and getDashboardECard catches it.
        mBinding?.ivHeadBg?.setImageResource(resHeadBg[(base.backGroundTemplateId!!.toInt() - 1).coerceIn(0, resHeadBg.size - 1)])

        mBinding?.cbLevel?.setImageResource(if (base.isLevelSwitcher) R.mipmap.switch_h else R.mipmap.switch_n)
        mBinding?.tvSign?.text = base.signature
        mBinding?.tvNick?.text = base.nickName
        mBinding?.tvPhone?.setText(base.phoneNumber)
        mBinding?.tvQq?.setText(base.qq)
        mBinding?.tvAddress?.text = base.workShopAddress
        if (!TextUtils.isEmpty(base.residentProvince)) {
            val residentProvince = base.residentProvince
            val residentCity = base.residentCity
            val residentCounty = base.residentCounty

            // If the city repeats the province, it is shown once: province "X", city "X", county
            // "Y" gives "X Y"; city "Z" instead gives "X Z Y".
            if (residentProvince == residentCity) {
                if (!TextUtils.isEmpty(residentCounty)) {
                    mBinding?.tvAddressDetail?.text = "$residentProvince" + " $residentCounty"
                } else {
                    mBinding?.tvAddressDetail?.text = "$residentProvince"
                }
            } else {
                if (!TextUtils.isEmpty(residentCounty)) {
                    mBinding?.tvAddressDetail?.text = "$residentProvince" + " $residentCity" + " $residentCounty"
                } else {
                    mBinding?.tvAddressDetail?.text = "$residentProvince" + " $residentCity"
                }
            }

            // Copied only when a province exists; otherwise the fields keep their earlier values
            // (initially "").
            addressInfoP = base.residentProvince
            addressInfoCity = base.residentCity
            addressInfoCounty = base.residentCounty
        }
        if (!TextUtils.isEmpty(base.residentProvince)) {
            mBinding?.imgAddressDelete?.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(base.workShopAddress)) {
            mBinding?.imgWorkDelete?.visibility = View.VISIBLE
        }
        mBinding?.tvWx?.setText(base.wechat)

        // Runs after every field is filled, so the simulated click opens an editor that already
        // holds the loaded values.
        when (isJsEdit) {
            "guide" -> {
                mBinding?.lnWxCode?.performClick()
            }
            "true" -> {
                mBinding?.nickContent?.performClick()
            }
            "signature" -> {
                mBinding?.signContent?.performClick()
            }
            "address" -> {
                mBinding?.tvAddressDetail?.performClick()
            }
        }
    }


    /**
     * Builds a new bean from the current view text and address fields; tags follow pick order, and
     * the phone number has its dashes removed, as in saveInfo.
     */
    fun getBean(imgCode: String?, photo: String?): ECardResponse.EcardBaseInfoBean {
        val bean = ECardResponse.EcardBaseInfoBean()
        val list = ArrayList<String>()
        selectTagList.forEach { tag ->
            tag.tag?.let { list.add(it) }
        }
        bean.tags = list
        bean.signature = mBinding?.tvSign?.text.toString()
        bean.phoneNumber = mBinding?.tvPhone?.text.toString().replace("-","")
        bean.nickName = mBinding?.tvNick?.text.toString()
        bean.qq = mBinding?.tvQq?.text.toString()
        bean.wechat = mBinding?.tvWx?.text.toString()
        bean.workShopAddress = mBinding?.tvAddress?.text.toString()
        bean.residentProvince = addressInfoP
        bean.residentCity = addressInfoCity
        bean.residentCounty = addressInfoCounty
        bean.wxQRCodeUrl = imgCode
        bean.headImageUrl = photo
        return bean
    }


    /**
     * Creates the loading dialog only on the first call when mContext is set, and reuses it after
     * that.
     */
    fun showDialog() {
        mContext?.let {
            if (dialog == null)
                dialog = LoadingDialog(it)
        }
    }

    /**
     * Returns true only when the original bean equals a copy overwritten with the current form
     * values. A null bean1 makes the cast throw, which is caught, so the result is false.
     */
    fun compare(bean1: ECardResponse.EcardBaseInfoBean?, imgCode: String?, photo: String?): Boolean? {
        return try {
            // Cloning keeps every field that is not reassigned below, so only the listed fields
            // can differ.
            val bean2 = bean1?.clone() as ECardResponse.EcardBaseInfoBean

            val list = ArrayList<String>()
            selectTagList.forEach { tag ->
                tag.tag?.let { list.add(it) }
            }

            bean2.tags = list
            bean2.signature = mBinding?.tvSign?.text.toString()
            bean2.phoneNumber = mBinding?.tvPhone?.text.toString().replace("-","")
            bean2.nickName = mBinding?.tvNick?.text.toString()
            bean2.qq = mBinding?.tvQq?.text.toString()
            bean2.wechat = mBinding?.tvWx?.text.toString()
            bean2.workShopAddress = mBinding?.tvAddress?.text.toString()
            bean2.residentProvince = addressInfoP
            bean2.residentCity = addressInfoCity
            bean2.residentCounty = addressInfoCounty
            // Both URLs come from the loaded card, so a new QR or head image by itself does not
            // count as a change.
            bean2.wxQRCodeUrl = cardInfo?.ecardBaseInfo?.wxQRCodeUrl
            bean2.headImageUrl = cardInfo?.ecardBaseInfo?.headImageUrl
            bean1?.equals(bean2)
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Only success is handled here; the response is passed to fillTags.
     */
    fun getTags(owner: LifecycleOwner) {
        request(ECardApi.fetchPersonalTags(), object : CObserver<PersonalTagsResponse>() {
            override fun onNext(tags: PersonalTagsResponse) {
                fillTags(tags)
            }
        }, owner)
    }

    /**
     * Default tags come first, indexed by position; card tags missing from the defaults are then
     * appended. For example, defaults [A,B,C] with card tags [B,Z] add Z at index 3, and B and Z
     * both start selected.
     */
    fun fillTags(tags: PersonalTagsResponse?) {
        // 添加默认列表
        tags?.tags?.forEachIndexed { index, s1 ->
            addTag(s1, index)
        }
        // 添加名片中已有、但不在默认列表里的标签
        cardInfo?.ecardBaseInfo?.tags?.forEach { tag ->
            if (tags?.tags?.contains(tag) == false) {
                addTag(tag, tagList.size)
            }
        }
        // Taken after pre-selection, so the baseline holds the tags loaded from the card and not
        // an empty list.
        eCardBean = getBean(cardInfo?.ecardBaseInfo?.wxQRCodeUrl, cardInfo?.ecardBaseInfo?.headImageUrl)
        resetIndex()
    }
}
