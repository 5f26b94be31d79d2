/*
 * Lets the user choose a province, city and district from a three-level wheel picker built from
 * the bundled province.json, type a detailed address, and return both joined as the activity
 * result. onCreate binds the layout and pads the title bar. onResume runs initData, which parses
 * the JSON and flattens it into three index-aligned lists. Tapping the region label opens the
 * picker over those lists, and its callback writes the chosen region back to the label. The title
 * bar's tvShare button checks both parts, then finishes with RESULT_OK and an "address" extra.
 */
package com.mk.module.dashboard.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import com.hp.torderio.BaseActivity
import com.hp.torderio.utils.AppUtils2
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.ActivityStudioAddressBinding
import com.mk.module.dashboard.model.JsonBean
import com.mk.module.dashboard.util.GetJsonDataUtil
import app.resources.StringIds
import org.json.JSONArray

@Route(path = "/dash/StudioAddressActivity")
class StudioAddressActivity : BaseActivity() {


    var mBinding: ActivityStudioAddressBinding? = null
    /**
     * Provinces parsed from JSON. Position i here matches position i in options2Items and
     * options3Items.
     */
    private var options1Items: ArrayList<JsonBean> = ArrayList()
    /**
     * City names per province, so options2Items[i][c] is city c of province i.
     */
    private var options2Items: ArrayList<ArrayList<String>> = ArrayList()
    /**
     * District names per province and city, so options3Items[i][c][d] is district d of city c of
     * province i.
     */
    private var options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    override fun initWidget() {
    }

    override fun initActionBar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_studio_address)
        // Top padding equal to the status bar height moves the title bar's contents below the
        // status bar.
        var v: View = findViewById(R.id.title_bar)
        v.setPadding(0, AppUtils2.getStatusBarHeight(), 0, 0)
        initView(true)
    }

    /**
     * Back is handled by finishing directly and returning true, so default handling is skipped. No
     * result is set on this path, so the caller receives RESULT_CANCELED.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initData() {
        val jsonData = GetJsonDataUtil().getJson(this, "province.json")  // 获取province.json文件数据
        val jsonBean = parseData(jsonData)
        /**
         * 添加省份数据
         */
        options1Items = jsonBean

        for (i in options1Items.indices) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val province_AreaList =
                ArrayList<ArrayList<String>>()//该省的所有地区列表（第三级）

            // A province with a null cityList counts as zero cities and gets empty city and
            // district lists.
            for (c in 0 until (options1Items[i].cityList?.size ?: 0)) {//遍历该省份的所有城市
                val cityName = options1Items[i].cityList?.get(c)?.name
                cityName?.let {
                    cityList.add(it)//添加城市
                }

                val city_AreaList =
                    ArrayList<String>()//该城市的所有地区列表
                //无地区数据时添加空字符串，保持三级选项长度一致
                if (options1Items[i].cityList?.get(c)?.area == null || options1Items[i].cityList?.get(
                        c
                    )?.area?.size == 0
                ) {
                    // For example, a city whose area list is empty gets [""]. The picker then
                    // shows one blank district, and appending it adds nothing to the label text.
                    city_AreaList.add("")
                } else {
                    options1Items[i].cityList?.get(c)?.area?.let { city_AreaList.addAll(it) }
                }
                province_AreaList.add(city_AreaList)//添加该省所有地区数据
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
     * Every way out (the back key, the back image and a confirmed result) goes through here, so
     * the keyboard for the detail field is hidden on each exit.
     */
    override fun finish() {
        super.finish()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding?.edAddressInfo?.windowToken, 0)
    }

    override fun initListener() {
        mBinding?.titleBar?.imgBack?.setOnClickListener {
            finish()
        }
        mBinding?.tvSelect?.setOnClickListener {
            // The keyboard is hidden before the picker opens.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mBinding?.edAddressInfo?.windowToken, 0)
            showPickerView()
        }
        mBinding?.edAddressInfo?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // 去掉输入的换行符，并把光标移到末尾
                var str = p0
                // setText fires onTextChanged again. The second pass finds no newline, so the
                // change does not repeat. For example, "12\n" becomes "12" with the cursor at 2.
                if (str != null && str.contains("\n")) {
                    mBinding?.edAddressInfo?.setText(str.toString().replace("\n", ""))
                    var length = mBinding?.edAddressInfo?.text?.length
                    if (length != null) {
                        mBinding?.edAddressInfo?.setSelection(length)
                    }
                }
            }
        })
        mBinding?.titleBar?.tvShare?.setOnClickListener {
            var tvSelectStr = mBinding?.tvSelect?.text.toString()
            var tvInfoStr = mBinding?.edAddressInfo?.text.toString()
            // The label starts out with the placeholder text "请选择", so matching it means no region
            // has been picked yet.
            if (TextUtils.isEmpty(tvSelectStr) || "请选择" == tvSelectStr) {
                Toast.makeText(this, "请选择地区", Toast.LENGTH_LONG).show()
            } else {
                if (TextUtils.isEmpty(tvInfoStr)) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_LONG).show()
                } else {
                    var intent = Intent()
                    // The region and the detail text are joined with no separator between them.
                    intent.putExtra("address", "$tvSelectStr$tvInfoStr")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    private fun showPickerView() {// 弹出选择器
        val pvOptions =
            OptionsPickerBuilder(
                this
            ) { options1, option2, options3, v ->
                val provinceName = options1Items[options1].getPickerViewText().toString()
                // The picker positions index the same lists that were passed to setPicker, so they
                // line up by province and city.
                var cityName = options2Items[options1][option2]
                // If the city repeats the province name, the city is dropped. For example,
                // province "北京" with city "北京" and district "X" gives "北京X" rather than "北京北京X".
                if (provinceName == cityName) {
                    cityName = ""
                }
                val result = provinceName + cityName + options3Items[options1][option2][options3]
                mBinding?.tvSelect?.text = result
                mBinding?.tvSelect?.setTextColor(resources.getColor(StringIds.selectedTextColor))
                mBinding?.edAddressInfo?.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // After the region is chosen, focus moves to the detail field and the keyboard is
                // forced open for typing.
                imm.showSoftInput(mBinding?.edAddressInfo, InputMethodManager.SHOW_FORCED)
            }
                .setDividerColor(resources.getColor(StringIds.dividerColor))
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setCancelText(resources.getString(R.string.address_cancel)) //取消按钮文字
                .setCancelColor(resources.getColor(StringIds.buttonTextColor)) //取消按钮文字颜色
                .setSubmitText(resources.getString(R.string.address_ok)) //确认按钮文字
                .setSubmitColor(resources.getColor(StringIds.buttonTextColor)) //确定按钮文字颜色
                .setContentTextSize(18) //滚轮文字大小
                .build<Any>()

        // The picker reads these three lists by matching indices, so their nesting must stay
        // parallel.
        pvOptions.setPicker(options1Items, options2Items, options3Items)//三级选择器
        pvOptions.show()
    }

    //解析数据
    fun parseData(result: String): ArrayList<JsonBean> {//Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            // The whole file is read as one JSON array. Malformed text throws here; the exception
            // is printed and an empty list is returned, which leaves the picker with no options.
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                // optJSONObject returns null for entries that are not objects, so those entries
                // are skipped.
                if (data.optJSONObject(i) != null) {
                    // Each object is serialized back to a string and mapped onto JsonBean by Gson.
                    // If an entry fails partway, the entries already added are still returned.
                    val entity = gson.fromJson(
                        data.optJSONObject(i).toString(),
                        JsonBean::class.java
                    )
                    detail.add(entity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return detail
    }
}
