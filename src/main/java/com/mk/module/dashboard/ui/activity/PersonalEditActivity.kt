/*
 * Drives the screen for editing a personal card. It fills a view model from a passed-in
 * ECardResponse, or asks the view model to load one, and wires the tappable rows to one shared
 * click listener. Results from image selection, background choice and address entry flow back into
 * the view model's card info and the bound views; picked images are uploaded with FileUploader
 * before their URL is stored. A three-level province, city and area picker is built from
 * province.json at startup. The isGuide flag switches between the edit view and a guide view, and
 * back navigation either leaves guide mode or offers to save unsaved changes before finishing.
 */
package com.mk.module.dashboard.ui.activity

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import com.hp.torderio.BaseActivity
import com.hp.torderio.model.dashboard.ECardResponse
import com.mk.publish.ui.dialog.PopupMsgDialog as TipsDialog
import com.hp.torderio.utils.FileUploader
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.ScreenUtils2 as ScreenUtils
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.ActivityPersonalEditBinding
import com.mk.module.dashboard.dialog.TagEditDialog
import com.mk.module.dashboard.model.JsonBean
import com.mk.module.dashboard.util.GetJsonDataUtil
import com.mk.module.dashboard.viewmodel.PersonalEditActivityViewModel
import com.teltator.photoselector.core.PSManager
import com.teltator.photoselector.ui.ImageSelectorActivity
import com.teltator.photoselector.util.ImageUtil

import app.resources.StringIds

import java.io.File

import org.json.JSONArray

@Route(path = "/dash/PersonalEditActivity")
class PersonalEditActivity : BaseActivity() {
    /**
     * Both stay null until onCreate assigns them, so every use goes through safe calls; the view
     * model is handed this same binding.
     */
    var mViewModel: PersonalEditActivityViewModel? = null
    var mBinding: ActivityPersonalEditBinding? = null
    /**
     * Head image and QR code URLs captured in onCreate from the passed-in card, used as the
     * baseline that compare() checks for changes when leaving the screen.
     */
    var headImg: String?=null
    var wxQRCodeUrl: String?= null
    /**
     * True while the guide view replaces the edit view; set by the QR-code row and cleared by
     * back, the back key or a successful QR-code pick. onResume reapplies it.
     */
    private var isGuide:Boolean = false

    /**
     * Injected by ARouter.inject in onCreate, so these are null before that call or when the
     * caller did not supply them.
     */
    @Autowired(name = "ECardResponse") @JvmField var eCardResponse: ECardResponse? = null

    @JvmField
    @Autowired(name = "address")
    var address: String? = null

    @JvmField
    @Autowired(name = "isJsEdit")
    var isJsEdit: String? = null

    override fun initActionBar() {
    }

    override fun initWidget() {
    }

    /**
     * Must run after mBinding is set; with a null binding no listener is attached at all.
     */
    override fun initListener() {
        mBinding?.let {
            it.bgContent.setOnClickListener(click)
            it.headContent.setOnClickListener(click)
            it.btnNewTag.setOnClickListener(click)
            it.signContent.setOnClickListener(click)
            it.nickContent.setOnClickListener(click)
            it.cbLevel.setOnClickListener(click)
            it.imgBack.setOnClickListener(click)
            // Reformats the phone field as the user types; see TextWatcherImpl.
            it.tvPhone.addTextChangedListener(TextWatcherImpl())
            it.tvAddress.setOnClickListener(click)
            it.tvAddressDetail.setOnClickListener(click)
            it.btnSave.setOnClickListener(click)
            it.imgWorkDelete.setOnClickListener(click)
            it.imgAddressDelete.setOnClickListener(click)
            it.lnWxCode.setOnClickListener(click)
            // Strips line breaks from the QQ field. The setText call fires this watcher again, but
            // the new text has no line break, so it does not repeat. The cursor is then moved to
            // the end.
            it.tvQq.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().contains("\n")) {
                        it.tvQq.setText(s.toString().replace("\n", ""))
                        it.tvQq.setSelection(it.tvQq.getText().length)
                    }
                }
            })

            it.tvWx.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().contains("\n")) {
                        it.tvWx.setText(s.toString().replace("\n",""))
                        it.tvWx.setSelection(it.tvWx.getText().length)
                    }
                }
            })

            // The description labels forward their taps to the row's own listener, so both reach
            // the same branch of click.
            it.nickDescTV.setOnClickListener { _ ->
                mBinding?.nickContent?.callOnClick()
            }
            it.headDescTV.setOnClickListener { _ ->
                mBinding?.headContent?.callOnClick()
            }
        }
    }

    /**
     * Builds three parallel lists the picker needs: options1Items[i] is a province,
     * options2Items[i] its city names, and options3Items[i][c] the areas of city c. An empty file
     * or parse failure leaves all three empty.
     */
    private fun initData() {
        val JsonData = GetJsonDataUtil().getJson(this, "province.json")//获取json文件数据
        val jsonBean = parseData(JsonData)//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean

        for (i in options1Items.indices) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三极）
            // A null city list counts as zero cities, so that province gets an empty city list and
            // an empty area list.
            for (c in 0 until (if (jsonBean[i].cityList == null) 0 else jsonBean[i].cityList!!.size)) {//遍历该省份的所有城市
                val cityName = jsonBean[i].cityList?.get(c)?.name
                // A null city name is skipped, but that city's area list is still added below.
                if (cityName != null) {
                    cityList.add(cityName)//添加城市
                }
                // A city with a null or empty area list gets a single empty string, so the third
                // picker column always has at least one entry per city.
                val area_List = ArrayList<String>()//该城市的所有地区列表
                val area = jsonBean[i].cityList?.get(c)?.area
                if (area != null) {
                    if (jsonBean[i].cityList?.get(c)?.area?.size != 0) {
                        jsonBean[i].cityList?.get(c)?.area?.let { area_List.addAll(it) }
                    } else {
                        area_List.add("")
                    }
                } else {
                    area_List.add("")
                }
                province_AreaList.add(area_List)//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)
        }
    }

    /**
     * Opens the three-column picker preselected on the view model's stored province, city and
     * county. Choosing an entry writes those three fields back and rebuilds the detail address
     * text.
     */
    private fun showPickerView() {// 弹出选择器

        // Called with the selected index in each column. The indexes are used straight into the
        // three lists built by initData.
        val pvOptions = OptionsPickerBuilder(this@PersonalEditActivity) { options1: Int, option2: Int, options3: Int, v: View? ->
            //返回的分别是三个级别的选中位置
            mViewModel?.addressInfoP = "" + options1Items[options1].pickerViewText
            mViewModel?.addressInfoCity = options2Items[options1][option2]
            // The clear icon is shown only while a province is stored.
            if (!TextUtils.isEmpty(mViewModel?.addressInfoP))mBinding?.imgAddressDelete?.visibility = View.VISIBLE
            else mBinding?.imgAddressDelete?.visibility = View.GONE

            mViewModel?.addressInfoCounty = options3Items[options1][option2][options3]

            val tx = "" + options1Items[options1].pickerViewText + " " + options2Items[options1][option2]
            // When the province and city names are equal, the city is left out. For example,
            // province "A", city "A", county "B" shows "A B", while province "A", city "C", county
            // "B" shows "A C B". An empty county is dropped from either form.
            if("" + options1Items[options1].pickerViewText == options2Items[options1][option2]){
                if (!TextUtils.isEmpty(mViewModel?.addressInfoCounty))mBinding?.tvAddressDetail?.text = "" + options1Items[options1].pickerViewText + " " +mViewModel?.addressInfoCounty
                else mBinding?.tvAddressDetail?.text = "" + options1Items[options1].pickerViewText
            }else{
                if (!TextUtils.isEmpty(mViewModel?.addressInfoCounty)) mBinding?.tvAddressDetail?.text = tx + " " +mViewModel?.addressInfoCounty
                else mBinding?.tvAddressDetail?.text = tx
            }
            mBinding?.tvAddressDetail?.setTextColor(resources.getColor(StringIds.addressText))
        }
                .setDividerColor(this.getResources().getColor(StringIds.pickerDivider))
                .setTextColorCenter(-0x1000000) //设置选中项文字颜色
                .setCancelText(this@PersonalEditActivity.resources.getString(R.string.address_cancel))
                .setCancelColor(resources.getColor(StringIds.pickerButton))
                .setSubmitText(resources.getString(R.string.address_ok))
                .setSubmitColor(resources.getColor(StringIds.pickerButton))
                .setContentTextSize(18)
                .build<Any>()

        // The picker receives the same list instances that initData filled, so initData must run
        // before this is first called.
        pvOptions.setPicker(options1Items, options2Items, options3Items)//三级选择器

        // Each index defaults to 0, so a stored value not found in its list preselects the first
        // entry of that column.
        var options1 = 0
        var options2 = 0
        var options3 = 0
        for ((index, value) in options1Items.withIndex()) {
            if (value.pickerViewText == mViewModel?.addressInfoP){
                options1 = index
                break
            }
        }
        if (options1 >= 0) {
            if (options2Items[options1].isNotEmpty()) {
                for ((index, value) in options2Items[options1].withIndex()) {
                    if (value == mViewModel?.addressInfoCity) {
                        options2 = index
                        break
                    }
                }
            }
        }

        // The county search runs inside the province and city found above, so a county only
        // matches within its own city.
        if (options1 >= 0 && options2 >= 0) {
            if (options3Items[options1][options2].isNotEmpty()) {
                for ((index, value) in options3Items[options1][options2].withIndex()) {
                    if (value == mViewModel?.addressInfoCounty) {
                        options3 = index
                        break
                    }
                }
            }
        }

        pvOptions.setSelectOptions(options1, options2, options3)
        pvOptions.show()
    }

    /**
     * Filled once by initData from province.json and never cleared.
     */
    private var options1Items = ArrayList<JsonBean>()
    private var options2Items = ArrayList<ArrayList<String>>()
    private var options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    /**
     * One listener shared by every row; each branch is chosen by the tapped view's id.
     */
    var click = View.OnClickListener {
        when (it.id) {
            // Enters guide mode: the save button and edit view are hidden, the guide view is
            // shown, and its button opens the image selector with request code 1005, handled in
            // onActivityResult.
            R.id.ln_wx_code ->{
                isGuide = true
                mBinding?.btnSave?.visibility = View.GONE
                mBinding?.editView?.visibility = View.GONE
                mBinding?.guideView?.visibility = View.VISIBLE
                mBinding?.btn?.setOnClickListener {
                    ImageSelectorActivity.composePostNavToMedia(this, 1, 1005, false ,1, false)
                }
                mBinding?.tvTitle?.text = resources.getString(R.string.person_guide)
            }
            // Passes the current work address text as "data"; the reply arrives under request code
            // 101.
            R.id.tv_address -> {
                val intent = Intent(this, StudioAddressActivity::class.java)
                intent.putExtra("data", "" + mBinding?.tvAddress?.text)
                startActivityForResult(intent, 101)
            }

            R.id.tv_address_detail -> {
                showPickerView()
            }

            R.id.img_address_delete -> {
                // The dialog is created by the builder chain and captured through apply, so the
                // button lambdas, which run later, can dismiss the instance that was shown.
                var dialog: Dialog? = null
                val builder = TipsDialog.Builder(this)
                builder.setCancelButton(R.string.input_cancel
                ) {
                    _: DialogInterface?, _: Int ->
                    dialog?.dismiss()
                }
                        .setConfirmButton(R.string.input_clear
                        ) {
                            _: DialogInterface?, _: Int ->
                            mBinding?.tvAddressDetail?.setText("")
                            mViewModel?.addressInfoP = ""
                            mViewModel?.addressInfoCity = ""
                            mViewModel?.addressInfoCounty = ""
                            mBinding?.imgAddressDelete?.visibility = View.GONE
                            dialog?.dismiss()
                        }.setMessage(R.string.input_address_tips)
                        .create()
                        .apply {
                            dialog = this
                        }
                dialog?.show()
            }
            R.id.img_work_delete -> {
                var dialog: Dialog? = null
                val builder = TipsDialog.Builder(this)
                builder.setCancelButton(R.string.input_cancel
                ) {
                    _: DialogInterface?, _: Int ->
                    dialog?.dismiss()
                }
                        .setConfirmButton(R.string.input_clear
                        ) {
                            _: DialogInterface?, _: Int ->
                            mBinding?.tvAddress?.setText("")
                            mBinding?.imgWorkDelete?.visibility = View.GONE
                            dialog?.dismiss()
                        }.setMessage(R.string.input_work_tips)
                        .create()
                        .apply {
                            dialog = this
                        }
                dialog?.show()
            }
            // Saves using the province, city and county held in the view model, which the picker
            // and the clear dialog keep up to date.
            R.id.btn_save -> {
                mViewModel?.saveInfo(mViewModel?.addressInfoP,mViewModel?.addressInfoCity,mViewModel?.addressInfoCounty,this)
            }
            // In guide mode back only returns to the edit view. Otherwise compare() decides: an
            // explicit false opens the keep-or-save dialog, while true or a null view model
            // finishes at once.
            R.id.img_back -> {
                if (isGuide){
                    mBinding?.editView?.visibility = View.VISIBLE
                    mBinding?.guideView?.visibility = View.GONE
                    mBinding?.tvTitle?.text = resources.getString(R.string.edit_business_card)
                    mBinding?.btnSave?.visibility = View.VISIBLE
                    isGuide = false
                }else {
                    if (mViewModel?.compare(mViewModel?.eCardBean,wxQRCodeUrl,headImg) == false) {
                        var dialog: Dialog? = null
                        val builder = TipsDialog.Builder(this)
                        builder
                                .setCancelButton(R.string.back) { _: DialogInterface?, _: Int ->
                                    dialog?.dismiss()
                                    // Back in this dialog discards the edits and closes the
                                    // screen. The save button only dismisses the dialog after
                                    // starting saveInfo, so what happens next is left to the view
                                    // model.
                                    finish()
                                }
                                .setConfirmButton(R.string.save_msg)
                                { _, _ ->
                                    mViewModel?.saveInfo(mViewModel?.addressInfoP, mViewModel?.addressInfoCity, mViewModel?.addressInfoCounty, this)
                                    dialog?.dismiss()
                                }
                                .setMessage(R.string.cancel_message)
                                .setTitle(R.string.dialog_tip)
                                .create()
                                .apply {
                                    dialog = this
                                }
                        dialog?.show()
                    } else {
                        finish()
                    }
                }
            }
            R.id.nick_content -> {
                // create() is called before builder.mBinding is read, and the dialog's text field
                // is seeded with the current nickname.
                val builder = TagEditDialog.Builder(this, 3)
                builder.create()
                //填充数据
                val dialogBinding = builder.mBinding
                dialogBinding?.txtContent?.setText(mBinding?.tvNick?.text) //nikeName

                // The clicked view's tag carries the entered text. Only a String tag replaces the
                // nickname, and the keyboard is hidden either way.
                builder.setCloseClick {
                    if (it.tag is String) {
                        mBinding?.tvNick?.text = it.tag as String
                    }
                    mViewModel?.hideInput(it.windowToken)
                }
            }
            // Flips isLevelSwitcher on the loaded card info and shows switch_h when the new value
            // is true, switch_n when false. Nothing happens before the card info is loaded.
            R.id.cb_level -> {
                val beanInfo = mViewModel?.cardInfo?.ecardBaseInfo
                if (beanInfo != null) {
                    val isSwitch = beanInfo.isLevelSwitcher
                    beanInfo.isLevelSwitcher = !isSwitch
                    mBinding?.cbLevel?.setImageResource(
                            if (!isSwitch)
                                R.mipmap.switch_h
                            else R.mipmap.switch_n)
                }
            }
            R.id.bg_content -> {
                // Opens the background chooser with the current template id from the passed-in
                // card; the chosen id and drawable come back under request code 1001.
                ARouter.getInstance()
                        .build("/dash/HeadBgSelectActivity")
                        .withString("id", eCardResponse?.ecardBaseInfo?.backGroundTemplateId).navigation(this, 1001)
            }
            R.id.head_content -> {
                // Avatar pick, handled under request code 1002 in onActivityResult.
                ImageSelectorActivity.composePostNavToMedia(this, 1, 1002, true ,1)
            }
            R.id.btn_new_tag -> { //新增标签
                val builder2 = TagEditDialog.Builder(this, 1)
                builder2.create()
                builder2.setCloseClick {
                    if (it.tag is String) {
                        val name = it.tag as String
                        // The new tag is added with the current tag count as its second argument;
                        // a missing tag list passes null.
                        mViewModel?.addTag(name, mViewModel?.tagList?.size)
                    }
                    mViewModel?.hideInput(it.windowToken)
                }
            }
            R.id.sign_content -> { //签名
                val builder = TagEditDialog.Builder(this, 2)
                builder.create()

                val dialogBinding = builder.mBinding
                dialogBinding?.txtContent?.setText(mBinding?.tvSign?.text)
                builder.setCloseClick {
                    if (it.tag is String) {
                        mBinding?.tvSign?.text = it.tag as String
                    }
                    mViewModel?.hideInput(it.windowToken)
                }
            }
        }
    }

    /**
     * Only RESULT_OK is handled. Each request code matches a launch from the click listener. Image
     * requests read the picked file from PSManager's shared photo list rather than from the
     * Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Leaves guide mode before uploading, so the edit view returns even if the upload
                // later fails. The upload's progress and error callbacks do nothing.
                1005 -> { //微信二维码图片
                    if (PSManager.getInstance().photos.size > 0) {
                        mBinding?.guideView?.visibility = View.GONE
                        mBinding?.tvTitle?.text = resources.getString(R.string.edit_business_card)
                        mBinding?.editView?.visibility = View.VISIBLE
                        mBinding?.btnSave?.visibility = View.VISIBLE
                        isGuide = false
                        val data = PSManager.getInstance().photos[0]
                        // The picked image is decoded, rescaled, and written as a JPEG at quality
                        // 90. The millisecond timestamp prefix gives each write its own file name.
                        val bmp = ImageUtil.scaleSize(BitmapFactory.decodeFile(data.path), 0, 0)
                        val fileName = System.currentTimeMillis().toString() + "_" + "code.jpg"
                        val filePath = ImageUtil.bitmap2File(this, bmp, fileName, 90)
                        val file = File(filePath)
                        FileUploader(this, null, file, object : FileUploader.UploadCallback {
                            override fun onSuccess(url: String?, id: String?) {
                                // The view post moves the update onto the UI thread. The uploaded
                                // URL goes into the card info, while the preview loads from the
                                // local file path.
                                mBinding?.ivHead?.post {
                                    mViewModel?.cardInfo?.ecardBaseInfo?.wxQRCodeUrl = url
                                    mBinding?.tvWxCode?.visibility = View.INVISIBLE
                                    mBinding?.imgCode?.visibility = View.VISIBLE
                                    GlideUtil.loadImageCropped(this@PersonalEditActivity, mBinding?.imgCode, data.path)
                                }
                            }

                            override fun onProgress(current: Long) {

                            }

                            override fun onError(error: Throwable?) {

                            }
                        })
                    }
                }
                101 -> {
                    // The chooser's placeholder value, compared on the next line, is ignored. An
                    // empty or missing address also leaves the field unchanged.
                    if ("请选择" == data?.getStringExtra("address")) {
                        return
                    }
                    if (!TextUtils.isEmpty(data?.getStringExtra("address"))) {
                        mBinding?.tvAddress?.text = data?.getStringExtra("address")
                        mBinding?.imgWorkDelete?.visibility = View.VISIBLE
                    }
                }
                1001->{
                    // The template id is assigned before the null check, so a null Intent sets it
                    // to null.
                    mViewModel?.cardInfo?.ecardBaseInfo?.backGroundTemplateId = data?.getStringExtra("id")
                    if (data != null) {
                        // The chooser returns a drawable resource id under "url"; a missing extra
                        // falls back to 0.
                        val resId = data.getIntExtra("url",0)
                        mBinding?.ivHeadBg?.setImageResource(resId)
                    }
                }
                1002->{ //头像选择
                        // The avatar file is uploaded as picked, without the rescaling used for
                        // the QR code. On success the card info gets the URL and the view shows
                        // the local file.
                        if (PSManager.getInstance().photos.size > 0) {
                            val data = PSManager.getInstance().photos[0]
                            FileUploader(this, null, File(data.path), object : FileUploader.UploadCallback {
                            override fun onSuccess(url: String?, id: String?) {
                                mBinding?.ivHead?.post {
                                    mViewModel?.cardInfo?.ecardBaseInfo?.headImageUrl = url
                                    GlideUtil.loadImageCropped(this@PersonalEditActivity, mBinding?.ivHead, data.path)
                                }
                            }

                            override fun onProgress(current: Long) {

                            }

                            override fun onError(error: Throwable?) {

                            }
                        })
                    }
                }
            }
        }
    }


    /**
     * The order matters: ARouter injection must precede any read of the autowired fields, and the
     * binding must exist before the view model receives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_edit)
        mBinding?.acContent?.setPadding(0,ScreenUtils.getStatusBarHeight(),0,0)
        mViewModel = PersonalEditActivityViewModel().apply {
            mBinding = this@PersonalEditActivity.mBinding
        }

        mViewModel?.mContext = this
        initView(true)
        mViewModel?.isJsEdit = isJsEdit
        // Without a passed-in card the view model fetches one. Otherwise the given card becomes
        // its card info, and tags are requested before setData fills the views.
        if (eCardResponse==null) {
            mViewModel?.getDashboardECard(true,this)
        } else {
            mViewModel?.cardInfo = eCardResponse
            mViewModel?.getTags(this)
            mViewModel?.setData()
        }
        // These baselines come only from the passed-in card, so they are null when the card was
        // fetched instead.
        wxQRCodeUrl = eCardResponse?.ecardBaseInfo?.wxQRCodeUrl
        headImg = eCardResponse?.ecardBaseInfo?.headImageUrl
        // Runs last, so the address picker's lists are ready before any tap can open it.
        initData()
    }

    override fun onResume() {
        super.onResume()
        println("onResume=11")
        // Re-hides the edit view when the screen resumes in guide mode.
        if (isGuide) {
            mBinding?.guideView?.visibility = View.VISIBLE
            mBinding?.tvTitle?.text = resources.getString(R.string.person_guide)
            mBinding?.editView?.visibility = View.GONE
            mBinding?.btnSave?.visibility = View.GONE
        }
    }

    /**
     * Reads a JSON array and converts each element with Gson. Any exception stops parsing and
     * returns the entries read so far, so input that is not an array gives an empty list.
     */
    fun parseData(result: String): ArrayList<JsonBean> {//Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }

    /**
     * isTel gates phone formatting; isRun marks the text change caused by the watcher's own
     * setText so that change is skipped.
     */
    var isTel = true
    private val addString = "-"
    private var isRun = false

    inner class TextWatcherImpl : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * The formatter's own setText fires this method again. That second call sees isRun true,
         * resets it and returns, so each user edit is formatted exactly once.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (isRun) {
                isRun = false
                return
            }
            isRun = true

            if (isTel) {
                try {
                    // Dashes are removed first so existing separators are not counted as digits.
                    val digits = s.toString().replace("-", "")
                    var result = ""
                    var at = 0
                    // A dash follows the first three digits only when more than three are present,
                    // and another follows the next four only when digits remain after them. For
                    // example, "13812345678" becomes "138-1234-5678", "1381" becomes "138-1", and
                    // "1381234" becomes "138-1234".
                    if (3 < digits.length) {
                        val s1 = digits.substring(0, 3)
                        result += s1 + addString;
                        at = 3
                    }
                    if (at + 4 < digits.length) {
                        val s2 = digits.substring(at, at + 4)
                        result += s2 + addString;
                        at += 4
                    }
                    val s3 = digits.substring(at, digits.length)
                    result += s3

                    // The cursor is put at the end because replacing the text would otherwise
                    // reset it.
                    mBinding?.tvPhone?.setText(result)
                    mBinding?.tvPhone?.setSelection(result.length)
                } catch (e: Exception) {
                    e.printStackTrace()
                    mBinding?.tvPhone?.setText("")
                }
            }
        }
    }

    /**
     * Handles the back key the same way as the back image: it leaves guide mode first, and
     * otherwise checks compare() before finishing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isGuide){
                mBinding?.editView?.visibility = View.VISIBLE
                mBinding?.guideView?.visibility = View.GONE
                mBinding?.tvTitle?.text = resources.getString(R.string.edit_business_card)
                mBinding?.btnSave?.visibility = View.VISIBLE
                isGuide = false
            }else {
                if (mViewModel?.compare(mViewModel?.eCardBean,wxQRCodeUrl,headImg) == false) {
                    var dialog: Dialog? = null
                    val builder = TipsDialog.Builder(this)
                    builder
                            .setCancelButton(R.string.back) { _: DialogInterface?, _: Int ->
                                dialog?.dismiss()
                                finish()
                            }
                            .setConfirmButton(R.string.save_msg)
                            { _, _ ->
                                mViewModel?.saveInfo(mViewModel?.addressInfoP, mViewModel?.addressInfoCity, mViewModel?.addressInfoCounty, this)
                                dialog?.dismiss()
                            }
                            .setMessage(R.string.cancel_message)
                            .setTitle(R.string.dialog_tip)
                            .create()
                            .apply {
                                dialog = this
                            }
                    dialog?.show()
                } else {
                    finish()
                }
            }
            // The back key is always consumed here, so the default back handling never runs; other
            // keys go to the superclass.
            return true
        }else{
            return super.onKeyDown(keyCode, event)
        }
    }
}
