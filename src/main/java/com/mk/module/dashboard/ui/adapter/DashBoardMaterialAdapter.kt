/*
 * Binds a list of dashboard material cards, each rendered from a MaterialChildBean in one of two
 * layouts chosen by template_id. Most cards show a banner image, up to three product tiles, a date
 * line styled from inline HTML, and forward and browse counts. Cards with template "51" instead
 * show their products in a nested two-column grid run by DashBoardMaterialTwoAdapter. Every click
 * (banner, share, product tile or nested grid item) reaches the single IKotlinItemClickListener as
 * a type string plus a payload. setData and setList change the backing list without notifying the
 * adapter, so the caller must trigger the refresh.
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
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse.MaterialChildBean
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse.ProductBean
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.RoundedCornersTransformation
import com.hp.torderio.utils.VisibilityUtils
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DashboardProductShowItemBinding
import com.mk.module.dashboard.model.MaterialShareData
import com.mk.module.dashboard.ui.widget.SpacingItemDecoration
import java.math.BigDecimal

class DashBoardMaterialAdapter(mContext: Context) :
    RecyclerView.Adapter<DashBoardMaterialAdapter.MyHolder>() {

    /**
     * Backs getItemCount and onBindViewHolder. setList can replace it with the caller's own list,
     * and setData copies into it.
     */
    private var list = ArrayList<MaterialChildBean>()
    private var itemClickListener: IKotlinItemClickListener? = null
    /**
     * setData resets this to 0; otherwise it is only read and written through getIndex and
     * setIndex.
     */
    private var index: Int? = 0
    private var context: Context? = null

    init {
        context = mContext
    }

    /**
     * Loads with 10 px rounded corners, no animation and full disk caching. The !! at call sites
     * means a product without image_url throws before this runs.
     */
    private fun loadImageView(view: ImageView, s: String) {
        var options = RequestOptions.bitmapTransform(RoundedCorners(10))
        Glide.with(view.context).load(s).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(options).into(view)
    }

    /**
     * Fills at most three fixed slots from the first three products, and anything past the third
     * is ignored. Each price goes through BigDecimal and is truncated to a whole number, so
     * retail_price "59.90" is shown as "￥59". A price string that is not a decimal throws
     * NumberFormatException, which nothing here catches.
     */
    private fun setProductData(binding: DashboardProductShowItemBinding?, list: List<ProductBean>) {
        if (list.size == 1) {
            binding?.ivProduct1?.let { loadImageView(it, list[0].image_url!!) }
            binding?.tvDes1?.text = list[0].name
            binding?.tvPrice1?.text = "￥" + BigDecimal(list[0].retail_price).toInt().toString()

            binding?.ivProduct1?.let { setProductOnClickListener(it, list[0]) }
        } else if (list.size == 2) {
            binding?.ivProduct1?.let { loadImageView(it, list[0].image_url!!) }
            binding?.ivProduct2?.let { loadImageView(it, list[1].image_url!!) }

            binding?.tvDes1?.text = list[0].name
            binding?.tvPrice1?.text = "￥" + BigDecimal(list[0].retail_price).toInt().toString()
            binding?.tvDes2?.text = list[1].name
            binding?.tvPrice2?.text = "￥" + BigDecimal(list[1].retail_price).toInt().toString()

            binding?.ivProduct1?.let { setProductOnClickListener(it, list[0]) }
            binding?.ivProduct2?.let { setProductOnClickListener(it, list[1]) }

        } else if (list.size >= 3) {
            binding?.ivProduct1?.let { loadImageView(it, list[0].image_url!!) }
            binding?.ivProduct2?.let { loadImageView(it, list[1].image_url!!) }
            binding?.ivProduct3?.let { loadImageView(it, list[2].image_url!!) }

            binding?.tvDes1?.text = list[0].name
            binding?.tvPrice1?.text = "￥" + BigDecimal(list[0].retail_price).toInt().toString()
            binding?.tvDes2?.text = list[1].name
            binding?.tvPrice2?.text = "￥" + BigDecimal(list[1].retail_price).toInt().toString()
            binding?.tvDes3?.text = list[2].name
            binding?.tvPrice3?.text = "￥" + BigDecimal(list[2].retail_price).toInt().toString()

            binding?.ivProduct1?.let { setProductOnClickListener(it, list[0]) }
            binding?.ivProduct2?.let { setProductOnClickListener(it, list[1]) }
            binding?.ivProduct3?.let { setProductOnClickListener(it, list[2]) }
        }
    }

    /**
     * Reports "material_product" with the ProductBean itself as the payload.
     */
    private fun setProductOnClickListener(view: View, any: Any) {
        view.setOnClickListener {
            itemClickListener?.onItemClickListener("material_product", any)
        }
    }

    /**
     * Multiplies by the screen density and truncates: 13 dp at density 2.75 gives 35.75, shown as
     * 35 px.
     */
    fun dpToPx( dp:Int):Int
    {
        return (dp.toFloat() * context!!.resources.displayMetrics.density).toInt()
    }

    /**
     * Creates a fresh nested adapter on every bind of a template "51" card. The cast requires
     * products to really be an ArrayList. Nested click types and payloads are forwarded unchanged
     * to this adapter's listener.
     */
    fun getAdapter(
        childBean: MaterialChildBean,
        rcyList: RecyclerView
    ) {

        val mAdapter = DashBoardMaterialTwoAdapter(context!!)
        mAdapter.setData(childBean.products as ArrayList<ProductBean>)
        rcyList.adapter = mAdapter
        mAdapter.setOnKotlinItemClickListener(object : DashBoardMaterialTwoAdapter.itemClickTwoListener{
            override fun onItemClickTwoListener(clickType: String, o: Any?) {
                itemClickListener?.onItemClickListener(clickType,o)
            }
        })
    }

    /**
     * Sizes are fixed once per holder from the screen width, not on each bind. The !! calls
     * require the layout to contain all three product images and item blocks.
     */
    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mBinding: DashboardProductShowItemBinding? = null

        init {
            mBinding = DataBindingUtil.bind(view)
            setViewWH(mBinding?.ivProduct1!!)
            setViewWH(mBinding?.ivProduct2!!)
            setViewWH(mBinding?.ivProduct3!!)
            setViewItemWH(mBinding?.llItem1!!)
            setViewItemWH(mBinding?.llItem2!!)
            setViewItemWH(mBinding?.llItem3!!)
            setRecyleView(mBinding?.rcyList)

            // The -1 width equals ViewGroup.LayoutParams.MATCH_PARENT. The logo height is 36% of
            // the screen width, so it is 388 px on a 1080 px screen.
            AppUtils2.setViewSize(
                mBinding?.ivLogo,
                -1,
                (ScreenUtils.getScreenWidth() * 0.36).toInt()
            )
        }
    }

    fun getIndex(): Int? {
        return index
    }

    fun setIndex(index: Int?) {
        this.index = index
    }

    override fun getItemCount(): Int {
        return list.size
    }


    fun getList(): ArrayList<MaterialChildBean> {
        return list
    }


    /**
     * An empty argument returns early and leaves the old contents and index untouched. Otherwise
     * the items are copied, so later changes to the argument do not reach the adapter.
     */
    fun setData(list: ArrayList<MaterialChildBean>) {
        if (list.size == 0) {
            return
        }
        index = 0
        this.list.clear()
        this.list.addAll(list)
    }

    /**
     * Keeps the caller's list reference, unlike setData, so outside mutations show up on the next
     * bind.
     */
    fun setList(list: ArrayList<MaterialChildBean>) {
        this.list = list
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(type: String, data: Any?)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Called only from the holder's init, so each nested RecyclerView gets one decoration. Adding
     * one on every bind would stack the spacing. The grid has 2 columns with 13 dp and 15 dp
     * spacing.
     */
    fun setRecyleView(view: RecyclerView?) {
        view?.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        view?.addItemDecoration(
            SpacingItemDecoration(
                dpToPx(13),
                dpToPx(15), 2, false
            )
        )
    }
    /**
     * Sets the product block width to 25.3% of the screen, giving 273 px on a 1080 px screen, with
     * content height.
     */
    fun setViewItemWH(view: View) {
        AppUtils2.setViewSize(
            view,
            (ScreenUtils.getScreenWidth() * 0.253).toInt(),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Sets a square at 26.3% of the screen width: 1080 px gives 284 × 284.
     */
    fun setViewWH(view: View) {

        AppUtils2.setViewSize(
            view,
            (ScreenUtils.getScreenWidth() * 0.263).toInt(),
            (ScreenUtils.getScreenWidth() * 0.263).toInt()
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val mItem = list[position]
        var tagImage = ""
        // Only the first tag image is used. With none, the tag view is hidden, but the loader
        // below still runs with tagImage unchanged.
        if (mItem.tag_images != null && mItem.tag_images.size > 0) {
            holder.mBinding?.ivTag!!.visibility = View.VISIBLE
            tagImage = mItem.tag_images[0]

        } else {
            holder.mBinding?.ivTag!!.visibility = View.GONE

        }

        // Built per bind; rounds only the corners selected by setCorners, with radius 5.
        val tranform2 = RoundedCornersTransformation(context, 5)
        tranform2.setCorners(false,false,true, true)

        GlideUtil.loadImage(
            context!!, holder.mBinding?.ivTag!!, tagImage
        )

        Glide.with(context!!)
            .load(mItem.list_image_url)
            .transform(tranform2)
            .into(holder.mBinding?.ivLogo!!)


        holder.mBinding?.let {
            it.tvProductTitle.text = mItem.name
            it.tvProductDes.text = mItem.sub_name

            it.tvProductDes.visibility = VisibilityUtils.toVisibility(!mItem.sub_name.isNullOrEmpty())


            // Any template_id other than "51", including null, takes the banner-and-tiles layout.
            // Each branch sets every section's visibility, so recycled holders do not keep the
            // other layout's state.
            if (mItem.template_id != "51") {
                it.rlBgDesc.visibility = View.VISIBLE
                it.rcyList.visibility = View.GONE
                it.llProductThree.visibility = View.VISIBLE
                it.rlTopContent.visibility = View.VISIBLE

                it.ivLogo.setOnClickListener {
                    itemClickListener?.onItemClickListener(
                        "material_banner",
                        mItem
                    )
                }

                it.tvSaleShare.setOnClickListener {
                    itemClickListener?.onItemClickListener(
                        "material_share",
                        mItem
                    )
                }

                // A null or empty product list hides the tile row, so setProductData never sees
                // zero items.
                if (null != mItem.products && mItem.products.size != 0) {
                    it.llProductThree.visibility = View.VISIBLE
                    setProductData(it, mItem.products)
                } else {
                    it.llProductThree.visibility = View.GONE
                }

                // Forward count for this card, looked up by id in MaterialShareData.
                val num = MaterialShareData.getItem(mItem.id)
                it.infoDateTV.text = Html.fromHtml(mItem.business_start_date?:"")
                it.infoDateTV.visibility = VisibilityUtils.toVisibility(
                    !it.infoDateTV.text.isNullOrEmpty()
                )
                // Text is the formatted count followed by the "people" string resource.
                it.infoForwardTV.text = "${VisibilityUtils.formatCount(num)}${context?.resources?.getText(
                    com.hp.torderio.R.string.people
                )}"
                it.infoForwardTV.visibility = VisibilityUtils.toVisibleOrInvisible(
                    num > 0
                )
                // The info row is shown when either the date or the forward count is visible.
                it.infoLL.visibility =
                    VisibilityUtils.toVisibility(it.infoDateTV.visibility == View.VISIBLE || it.infoForwardTV.visibility == View.VISIBLE)

                it.hotTV.text = VisibilityUtils.formatCount(mItem.material_browse_count)
                it.hotTV.visibility = VisibilityUtils.toVisibility(mItem.material_browse_count > 0)

                // Takes the first style="..." value in business_start_date and splits it on ";".
                // Each declaration must start at its beginning, so a space after ";" prevents a
                // match. For style="color:#FF0000;font-weight:600;font-size:12px", the date turns
                // red and bold and gets textSize 12, which TextView reads as sp. Color matches
                // only if the value contains "#". Only weight 600 gives bold. Any throw, such as
                // an unparsable color, skips the remaining declarations.
                try {
                    mItem.business_start_date?.let{
                        Regex("style=\"(.*?)\"").find(it)?.groupValues?.lastOrNull()
                    }?.split(";")?.forEach { style ->
                        //1.预执行正则表达式查找操作
                        //2.包装每一个group的信息 里第一个元素是匹配到的字符串结果，随后依次是每一个匹配到的分组信息。

                        val color =
                            Regex("^color:(.*?)$").find(style)?.groupValues?.lastOrNull { it.contains("#") }?.trim()
                        val weight =
                            Regex("^font-weight:(.*?)$").find(style)?.groupValues?.lastOrNull()
                                ?.toIntOrNull()
                        val size =
                            Regex("^font-size:(.*?)px$").find(style)?.groupValues?.lastOrNull()
                                ?.toIntOrNull()
                        color?.let {
                            c->
                            it.infoDateTV.setTextColor(Color.parseColor(c))
                        }
                        weight?.let {
                            w->
                            it.infoDateTV.typeface = when {
                                w == 600 -> Typeface.DEFAULT_BOLD
                                else -> Typeface.DEFAULT
                            }
                        }
                        size?.let {
                            s->
                            it.infoDateTV.textSize = s.toFloat()
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            } else {
                // Template "51" hides the banner, description, info and product tile sections,
                // leaving only the nested grid.
                it.infoLL.visibility = View.GONE
                it.llProductThree.visibility = View.GONE

                it.rlTopContent.visibility = View.GONE
                it.rlBgDesc.visibility = View.GONE

                it.rcyList.visibility = View.VISIBLE

                // With no products the grid is hidden as well and no nested adapter is created.
                if (null != mItem.products && mItem.products.isNotEmpty()) {
                    getAdapter(mItem, it.rcyList)
                } else {
                    it.rcyList.visibility = View.GONE
                }
            }
        }


    }


    /**
     * Inflates with the constructor's context. The view type is ignored because every card uses
     * one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.dashboard_product_show_item,
            parent,
            false
        )
        return MyHolder(view)
    }

}
