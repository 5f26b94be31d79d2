/*
 * Shows a wheel dialog for picking a region dialling code, restyled over the library's
 * OptionPicker. show() uses the in-memory list once a remote load has succeeded. Otherwise it
 * requests the list, saves a non-empty result to preferences as JSON and to the shared list, then
 * opens the picker. On failure it refills the list from preferences, or from the default region
 * alone, and opens the picker anyway. The list and the reload flag live in the companion object,
 * so every picker in the process shares them.
 */
package com.hp.torderio.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.hp.torderio.BaseApplication
import com.hp.torderio.extension.dp2px
import com.hp.torderio.extension.subscribeNext
import com.hp.torderio.model.login.RegionAreaCode
import com.hp.torderio.net.UserApi
import com.hp.torderio.utils.PreferenceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ZonePicker(activity: Activity) : OptionPicker(activity) {

    override fun initView() {
        // Styling runs after the base initialisation, so these values are the last ones set on the
        // views.
        super.initView()
        customStyle()
    }

    private fun customStyle() {
        val colorAccent = Color.parseColor("#FFF64888")
        titleView.visibility = View.GONE
        with(cancelView) {
            textSize = 14f
            setTextColor(Color.parseColor("#A9AAAB"))
        }
        with(okView) {
            textSize = 14f
            setTextColor(colorAccent)
        }
        topLineView.run {
            setBackgroundColor(Color.parseColor("#20000000"))
            // The height is in pixels, and reassigning layoutParams on the next line hands the
            // changed object back to the view so the new height takes effect.
            layoutParams.height = 1
            layoutParams = layoutParams
        }
        wheelLayout.run {
            setTextColor(Color.parseColor("#A9AAAB"))
            setTextSize(dp2px(14))
            setSelectedTextColor(colorAccent)
            setSelectedTextSize(dp2px(14))
            setIndicatorColor(Color.parseColor("#20000000"))
            setIndicatorSize(2f)
        }
    }

    companion object {

        /**
         * Starts true and is cleared only after a non-empty remote result. While it is false,
         * show() skips the network whenever the list has entries.
         */
        var reloadFromRemote = true

        val defaultRegion = RegionAreaCode("中国", "+86", listOf(11))
        var regionsCache = arrayListOf<RegionAreaCode>()

        private fun cacheRegions(regions: List<RegionAreaCode>) {
            PreferenceUtils.putString("login_zones", BaseApplication.instance.gson.toJson(regions))
        }

        private fun inflateFromCache() {
            val regionCache = PreferenceUtils.getString2("login_zones")
            // A missing or blank entry leaves exactly one choice, defaultRegion.
            if (regionCache.isNullOrBlank()) {
                regionsCache.clear()
                regionsCache.add(defaultRegion)
            } else {
                val regions = BaseApplication.instance.gson.fromJson(regionCache, Array<RegionAreaCode>::class.java)
                regionsCache.clear()
                regionsCache.addAll(regions)
            }
        }

        fun show(
            activity: Activity,
            currentCode: String,
            onShowLoading: () -> Unit,
            onDismissLoading: () -> Unit,
            onSelected: (RegionAreaCode) -> Unit
        ) {
            val showZonePicker = {
                if (regionsCache.isNotEmpty()) {
                    val picker = ZonePicker(activity)
                    // indexOfFirst yields -1 when no entry's area_code equals currentCode, and
                    // that value is passed on as the default position.
                    val index = regionsCache.indexOfFirst { it.area_code == currentCode }
                    picker.setDefaultPosition(index)
                    picker.setData(regionsCache)
                    picker.setOnOptionPickedListener { _, item ->
                        onSelected(item as RegionAreaCode)
                    }
                    picker.show()
                }
            }

            if (!reloadFromRemote && regionsCache.isNotEmpty()) {
                showZonePicker()
                return
            }

            UserApi.getRegions2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onShowLoading() }
                .doAfterTerminate { onDismissLoading() }
                .doOnError {
                    inflateFromCache()
                    showZonePicker()
                }
                .subscribeNext { response ->
                    val regions = response.body()?.area_codes ?: listOf()
                    // An empty or missing body leaves the list and reloadFromRemote unchanged and
                    // shows no picker.
                    if (regions.isNotEmpty()) {
                        cacheRegions(regions)
                        regionsCache.clear()
                        regionsCache.addAll(regions)
                        showZonePicker()
                        // 已加载远程数据，之后可直接使用缓存
                        reloadFromRemote = false
                    }
                }
        }
    }
}
