/*
 * Shows a grid of promotional products, each as a banner image, a date line, a forward count and a
 * browse count, and reports taps to one listener. setData swaps in the list and refreshes all
 * rows. onCreateViewHolder inflates the item, and MyHolder sizes the banner once through
 * setViewWH. onBindViewHolder then fills each row, hides or shows the info parts based on their
 * content, and styles the date text from the inline CSS of its HTML source.
 */
package com.mk.module.dashboard.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.RoundedCornersTransformation
import com.hp.torderio.utils.VisibilityUtils
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DashboardProductShowRecycleItemBinding
import com.mk.module.dashboard.model.MaterialShareData

class DashBoardMaterialTwoAdapter(mContext: Context) :
    RecyclerView.Adapter<DashBoardMaterialTwoAdapter.MyHolder>() {
    var list = arrayListOf<DashBoardMaterialResponse.ProductBean>()
    var index: Int? = 0
    private var context: Context? = mContext
    private var itemClickListener: itemClickTwoListener? = null
    /**
     * Applies a rounded-corner transform with radius 10, and caches both original and transformed
     * images on disk.
     */
    private fun loadImageView(view: ImageView, url: String) {
        var options = RequestOptions.bitmapTransform(RoundedCorners(10))
        Glide.with(view.context)
            .load(url)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(options)
            .into(view)
    }

    /**
     * Truncates toward zero: at density 2.75, 13dp gives 35.75, which becomes 35px.
     */
    fun dpToPx(dp: Int) = (dp * context!!.resources.displayMetrics.density).toInt()
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the caller's list object rather than a copy, so changes the caller makes later reach
     * the adapter only after another notify call.
     */
    fun setData(list: ArrayList<DashBoardMaterialResponse.ProductBean>) {
        index = 0
        this@DashBoardMaterialTwoAdapter.list = list
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: itemClickTwoListener) {
        this.itemClickListener = itemClickListener
    }

    interface itemClickTwoListener {
        fun onItemClickTwoListener(tag: String, data: Any?)
    }

    /**
     * Fits two columns into the screen after three 13dp gaps. Example: a 1080px screen at density
     * 3 gives 1080 - 117 = 963, halved to 481.5, so the width is 481. The height is computed from
     * the unrounded 481.5, giving 748.
     */
    fun setViewWH(view: View) {
        var width = (ScreenUtils.getScreenWidth() - dpToPx(13) * 3) * 0.5

        // height keeps the 332:516 aspect ratio of the banner
        var height = (width * (516.toFloat() / 332)).toInt()
        AppUtils2.setViewSize(view, width.toInt(), height)

    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val productBean = list[position]
        var options = RequestOptions.bitmapTransform(RoundedCorners(10))
        holder.mBinding?.let { itemView ->
            val transform =
                RoundedCornersTransformation(context, 5)
            transform.setCorners(false, false, true, true)

            Glide.with(context!!).load(productBean.promotion_banner).transform(transform)
                .into(itemView.ivLogo)

            // Both click handlers pass the same bean and differ only by tag, so the listener must
            // branch on the tag string; if no listener is set, taps do nothing.
            itemView.llItemContent.setOnClickListener {
                itemClickListener?.onItemClickTwoListener(
                    "material_product_two",
                    productBean
                )
            }

            itemView.tvSaleShare.setOnClickListener {
                itemClickListener?.onItemClickTwoListener(
                    "material_two_share",
                    productBean
                )
            }

            var sku = productBean.sku
            val itemSpecific = MaterialShareData.getItem(sku)

            itemView.infoDateTV.text = Html.fromHtml(productBean.business_start_date ?: "")
            // The date line is kept only when its HTML renders to non-empty text.
            itemView.infoDateTV.visibility = VisibilityUtils.visibleOrGone(!itemView.infoDateTV.text.isNullOrEmpty())
            itemView.infoForwardTV.text = VisibilityUtils.formatCount(itemSpecific)
            itemView.infoForwardTV.visibility  = VisibilityUtils.visibleOrGone(itemSpecific > 0)
            // The info row goes INVISIBLE rather than GONE, so the row height stays stable when
            // both the date and the count are hidden.
            itemView.infoLL.visibility = VisibilityUtils.visibleOrInvisible(
                itemView.infoDateTV.visibility == View.VISIBLE
                        ||  itemView.infoForwardTV.visibility == View.VISIBLE)
            // bottomSpace is shown exactly when infoLL is not visible.
            itemView.bottomSpace.visibility = VisibilityUtils.visibleOrInvisible(
                !(itemView.infoLL.visibility == View.VISIBLE
                        ))

            itemView.hotTV.text = VisibilityUtils.formatCount(productBean.material_browse_count)
            // A zero or negative browse count hides the hot label but keeps its space.
            itemView.hotTV.visibility = VisibilityUtils.visibleOrInvisible(productBean.material_browse_count > 0)
            try {
                val html = productBean.business_start_date ?: ""
                /*
                html = <span style="color: #000000;font-size: 14px;font-weight: 800">Aug 12 - 17:00</span>
                 */
                val lastStyleStr = "style=\"(.*?)\"".toRegex().find(html)?.groupValues?.lastOrNull()?.split(";") ?: listOf()
                /*
                lastStyleStr = [
                    color:#333333
                    ,font-weight:100
                    ,font-size:14px
                ]
                 */
                for (element in lastStyleStr) {
                    // The element must start with "color:"; the captured value is trimmed, so
                    // "color: #000000" parses the same as "color:#000000".
                    val color = "^color:(.*?)$".toRegex().find(element)?.groupValues?.lastOrNull { it.contains("#") }?.trim()
                    // Each element is matched whole, from start to end, so a style entry with
                    // extra text before its name is ignored.
                    val weight = "^font-weight:(.*?)$".toRegex().find(element)?.groupValues?.lastOrNull()?.toDoubleOrNull()
                    val size = "^font-size:(.*?)px$".toRegex().find(element)?.groupValues?.lastOrNull()?.toDoubleOrNull()
                    // Color.parseColor throws on an unknown format; the catch below then stops the
                    // loop, and the later style entries are not applied.
                    color?.let { itemView.infoDateTV.setTextColor(Color.parseColor(it)) }
                    weight?.let {
                        // Only a weight of exactly 600 turns bold; 800, 700 and 100 all fall back
                        // to the default typeface.
                        weight.toInt().let { bold ->
                            itemView.infoDateTV.typeface = if(bold == 600) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        }
                    }
                    // The fractional part is dropped, so 14.5px becomes a text size of 14.
                    size?.let { itemView.infoDateTV.textSize = size.toInt().toFloat() }
                    // description of the parsed style, built but not used
                    "$html: color:$color,weight:$weight,size:$size"
                }
            }
            catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val holder = MyHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.dashboard_product_show_recycle_item, parent, false)
        )
        return holder
    }

    /**
     * Sizing here runs once per created holder, not on every bind; the layout must be a
     * data-binding layout with ivLogo, or the non-null assertion throws.
     */
    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mBinding: DashboardProductShowRecycleItemBinding? = null
        init {
            mBinding= DataBindingUtil.bind(view)
            setViewWH(mBinding?.ivLogo!!)
        }
    }

}
