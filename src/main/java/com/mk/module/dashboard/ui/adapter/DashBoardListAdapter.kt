/*
 * Renders a mixed dashboard list. Each DashboardItemData carries an integer type, which
 * getItemViewType returns and onCreateViewHolder maps to one of the nested holder classes.
 * onBindViewHolder then passes the item, with the shared offline list, to that holder's fillData.
 * Each holder binds its layout with DataBindingUtil in init, sizes images from the screen width,
 * and fills its views, nested adapters or scrolling widgets from the item's list, obj, storeList
 * or spareList fields. Clicks log a behavior event and open a target URI, and several also invoke
 * the companion's shared callback. Callers replace mData and mOfflineData and then notify the
 * adapter.
 */
package com.mk.module.dashboard.ui.adapter

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hp.torderio.AppConfig
import com.hp.torderio.model.dashboard.DashBoardNewResponse
import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.model.dashboard.MoudleEntranceResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.ui.MKCPageDispatchManager
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.utils.RoleUtils
import com.hp.torderio.utils.ScreenUtils2
import com.hp.torderio.widget.CustomLinearLayoutManager
import com.hp.torderio.widget.RecycleViewDivider
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DashboardAppsItemBinding
import com.mk.module.dashboard.databinding.DashboardBannerTopItemBinding
import com.mk.module.dashboard.databinding.DashboardFormulaBinding
import com.mk.module.dashboard.databinding.DashboardIncomeTargetScrollBinding
import com.mk.module.dashboard.databinding.DashboardLibrarySectionsBinding
import com.mk.module.dashboard.databinding.DashboardMoreProductBinding
import com.mk.module.dashboard.databinding.DashboardOpenAppListBinding
import com.mk.module.dashboard.databinding.DashboardPendingOrderBinding
import com.mk.module.dashboard.databinding.DashboardPlaceOrderScrollBinding
import com.mk.module.dashboard.databinding.DashboardThisMonthTotalRetailAmountBinding
import com.mk.module.dashboard.databinding.DashboardVisitScrollBinding
import com.mk.module.dashboard.model.DashboardItemData
import com.mk.module.dashboard.ui.widget.GridSpacingItemDecoration
import com.mk.module.dashboard.ui.widget.NoScrollGridLayoutManager
import com.mk.module.dashboard.ui.widget.RoundedImagView
import com.mk.module.dashboard.ui.widget.ScrollTextView
import com.mk.module.dashboard.ui.widget.banner.holder.Holder

import kotlin.math.ceil

class DashBoardListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backs both the item count and the view type lookup, and positions index straight into it.
     * Replacing its contents without notifying the adapter leaves RecyclerView with stale
     * positions.
     */
    var mData = ArrayList<DashboardItemData>(0)
    /**
     * Handed unchanged to every holder's fillData. None of the holders in this adapter read it.
     */
    var mOfflineData: ArrayList<DashBoardResponse.OfflineItemBean>? = ArrayList()
    var isScrollTop = false

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Type values come from whoever builds mData. Any value that onCreateViewHolder does not list
     * falls back to a banner holder.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    /**
     * Every holder created below extends BaseHolder, so each bind reaches fillData. A foreign
     * holder type would be skipped silently.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseHolder) {
            holder.fillData(position, mData[position], mOfflineData)
        }
    }

    /**
     * Types 1 and 0, and the fallback branch, inflate with a null root. Their layout roots
     * therefore lose their XML layout_* attributes and get default params from the layout manager.
     * The other types inflate against the parent, so their XML sizes hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                return AppsItemHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_apps_item,
                        null, false
                    )
                )
            }

            2 -> {
                return ShopItemHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_more_product,
                        parent, false
                    )
                )
            }

            128 -> {
                return PlaceOrderHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_place_order_scroll,
                        parent, false
                    )
                )
            }

            31239 -> {
                return VisitStoreHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_visit_scroll,
                        parent, false
                    )
                )
            }

            42110 -> {
                return IncomeTargetHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_income_target_scroll,
                        parent, false
                    )
                )
            }

            130 -> {
                return FormulaHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_formula,
                        parent, false
                    )
                )
            }

            131 -> {
                return PendingOrderHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_pending_order,
                        parent,
                        false
                    )
                )
            }

            132 -> {
                return LibrarySectionsHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_library_sections,
                        parent,
                        false
                    )
                )
            }

            133 -> {
                return ThisMonthTotalRetailAmountHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_this_month_total_retail_amount,
                        parent,
                        false
                    )
                )
            }

            // Type 0 and the else branch build the same banner holder, so an unknown type still
            // shows a banner instead of failing.
            0 -> {
                return BannerHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_banner_top_item,
                        null, false
                    )
                )
            }

            123 -> {
                return OpenTargetApp(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_open_app_list,
                        parent, false
                    )
                )
            }

            else -> {
                return BannerHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_banner_top_item,
                        null, false
                    )
                )
            }
        }
    }


    class IncomeTargetHolder(view: View) : BaseHolder(view) {

        /**
         * Stays null if the inflated view carries no data-binding layout. Every use below goes
         * through a safe call.
         */
        var mBinding: DashboardIncomeTargetScrollBinding? = null

        init {
            mBinding = DataBindingUtil.bind(view)
        }

        override fun fillData(
            position: Int,
            itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
            // Uses the system display metrics, not the context's. For a 1080px-wide screen, 1080 *
            // 0.92 = 993.6, and the 1380:240 ratio gives a height of 172.8, truncated to 993 x
            // 172.
            val widthPx =
                Resources.getSystem().displayMetrics.widthPixels * 0.92  //一行图片的宽度
            val heightPx = widthPx / 1380f * 240   // 图片的高度
            AppUtils2.setViewSize(mBinding?.rlNotSetIv, widthPx.toInt(), heightPx.toInt())
            val incomeTarget = itemData.obj as DashBoardNewResponse.IncomeTarget
            // This local shadows the position parameter and is captured by the eye-icon listener,
            // so each bind restarts the toggle at 0. The programmatic click further down sees 0,
            // masks the values and moves the counter to 1. The user's next click then sees 1 and
            // shows the real values.
            var position = 0 // 奇数就隐藏数据,偶数就显示数据
            // Show type "1", or an income list that is null or empty, shows the "set target"
            // image. A null show_type throws here.
            if (incomeTarget.show_type!! == "1" || incomeTarget.income_data.isNullOrEmpty()) {
                    // The listener is set again on every bind and replaces the previous one. A
                    // click logs the event, opens target_uri and then runs the shared refresh
                    // callback.
                    mBinding?.apply {
                    rlNotSetIv.visibility = View.VISIBLE
                    rlSetTarget.visibility = View.GONE
                    rlNotSetIv.setOnClickListener {
                        MKCBehaviorLogService.put(
                            "dynamic_message",
                            "income_set",
                            BehaviorTypes.USER_BEHAVIORS_CLICK
                        )
                        NavigationHelper.openUrl(incomeTarget.target_uri)
                        onDashboardMessageModuleOnFrontLoadFromNetwork?.invoke()
                    }
                }
            } else {
                // Same width as the placeholder image but a taller 1380:440 ratio. For a 1080px
                // screen this is 993.6 / 1380 * 440 = 316.8, so the view becomes 993 x 316.
                val widthPx =
                    Resources.getSystem().displayMetrics.widthPixels * 0.92    //一行图片的宽度
                val heightPx = widthPx / 1380f * 440   // 图片的高度
                AppUtils2.setViewSize(mBinding?.targetIv, widthPx.toInt(), heightPx.toInt())
                mBinding?.apply {
                    rlNotSetIv.visibility = View.GONE
                    rlSetTarget.visibility = View.VISIBLE
                    // Real values are written first so that the name labels hold text before the
                    // mask. setGoneTarget only overwrites the value views.
                    setTargetDate(incomeTarget, this)
                    // Even counts mask the values and odd counts restore them. The icon swaps to
                    // match after each click.
                    ivHideMoney.setOnClickListener {
                        if (position % 2 == 0) {
                            setGoneTarget(incomeTarget, this)
                            ivHideMoney.setImageResource(R.mipmap.eyes_close)
                        } else {
                            setTargetDate(incomeTarget, this)
                            ivHideMoney.setImageResource(R.mipmap.eyes)
                        }
                        position++
                    }
                    //默认是隐藏数据
                    ivHideMoney.performClick()
                    // Clicking the whole filled card logs a detail event, then navigates and
                    // refreshes the same way as the unset image.
                    rlSetTarget.setOnClickListener {
                        MKCBehaviorLogService.put(
                            "dynamic_message",
                            "income_detail",
                            BehaviorTypes.USER_BEHAVIORS_CLICK
                        )
                        NavigationHelper.openUrl(incomeTarget.target_uri)
                        onDashboardMessageModuleOnFrontLoadFromNetwork?.invoke()
                    }
                }
            }
        }

        /**
         * Show type "2" needs at least two income_data entries and shows them without a currency
         * sign. Type "3" needs three and prefixes each value with ￥. Fewer entries throw on
         * indexing. Any other type leaves every view as an earlier bind set it.
         */
        fun setTargetDate(
            incomeTarget: DashBoardNewResponse.IncomeTarget,
            it: DashboardIncomeTargetScrollBinding
        ) {
            if (incomeTarget.show_type!! == "2") {
                it.tvTargetDes.visibility = View.VISIBLE
                it.tvCurrentDes.visibility = View.VISIBLE
                it.tvSalonDes.visibility = View.GONE
                it.tvTarget.visibility = View.VISIBLE
                it.tvCurrent.visibility = View.VISIBLE
                it.tvSalon.visibility = View.GONE
                it.tvTargetDes.text = (incomeTarget.income_data!![0].name)
                it.tvCurrentDes.text = (incomeTarget.income_data!![1].name)
                it.tvTarget.text = (incomeTarget.income_data!![0].value)
                it.tvCurrent.text = (incomeTarget.income_data!![1].value)
            } else if (incomeTarget.show_type!! == "3") {
                it.tvTargetDes.visibility = View.VISIBLE
                it.tvCurrentDes.visibility = View.VISIBLE
                it.tvSalonDes.visibility = View.VISIBLE
                it.tvTarget.visibility = View.VISIBLE
                it.tvCurrent.visibility = View.VISIBLE
                it.tvSalon.visibility = View.VISIBLE
                it.tvTargetDes.text = (incomeTarget.income_data!![0].name)
                it.tvCurrentDes.text = (incomeTarget.income_data!![1].name)
                it.tvSalonDes.text = (incomeTarget.income_data!![2].name)
                it.tvTarget.text = ("￥" + incomeTarget.income_data!![0].value)
                it.tvCurrent.text = ("￥" + incomeTarget.income_data!![1].value)
                it.tvSalon.text = ("￥" + incomeTarget.income_data!![2].value)
            }
        }

        /**
         * Replaces only the value texts with asterisks. The name labels keep whatever
         * setTargetDate wrote. Show types other than "2" and "3" change nothing.
         */
        fun setGoneTarget(
            incomeTarget: DashBoardNewResponse.IncomeTarget,
            it: DashboardIncomeTargetScrollBinding
        ) {
            if (incomeTarget.show_type!! == "2") {
                it.tvTarget.visibility = View.VISIBLE
                it.tvTarget.text = ("****")
                it.tvCurrent.visibility = View.VISIBLE
                it.tvCurrent.text = ("****")
                it.tvSalon.visibility = View.GONE
                it.tvSalon.text = ("****")
            } else if (incomeTarget.show_type!! == "3") {
                it.tvTarget.visibility = View.VISIBLE
                it.tvTarget.text = ("****")
                it.tvCurrent.visibility = View.VISIBLE
                it.tvCurrent.text = ("****")
                it.tvSalon.visibility = View.VISIBLE
                it.tvSalon.text = ("****")
            }
        }
    }


    /**
     * The banner pager's factory creates one of these per page. The pager calls createView to get
     * the page view and UpdateUI to fill it.
     */
    internal class BannerItemHolder : Holder<DashBoardResponse.BannerBean> {
        /**
         * Null until createView runs. UpdateUI does nothing while it is null.
         */
        var view: ImageView? = null
        /**
         * Holds the last bound banner id, which the shared click listener logs.
         */
        var id: Int? = 0
        /**
         * The target URI is read from the clicked view's tag, not from a field. When a banner has
         * no target_uri the tag is null, so the click neither logs nor navigates.
         */
        var click: View.OnClickListener = View.OnClickListener { v: View ->
            if (v.getTag(R.id.tv_tag) is String) {
                MKCBehaviorLogService.put(
                    "banner",
                    id.toString(),
                    BehaviorTypes.USER_BEHAVIORS_CLICK
                )
                NavigationHelper.openUrl(v.getTag(R.id.tv_tag) as String)
            }
        }


        override fun createView(context: Context?): View {
            //你可以通过layout文件来创建，也可以像我一样用代码创建一个ImageView，
            view = RoundedImagView(context)
            // -1 is MATCH_PARENT, so the image fills the page in both directions.
            view!!.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
            return view as RoundedImagView
        }

        /**
         * A null banner loads a null URL with the placeholder drawable and stores a null tag,
         * which leaves the page unclickable.
         */
        override fun UpdateUI(context: Context?, position: Int, data: DashBoardResponse.BannerBean?) {
            if (view != null) {
                id = data?.id
                //数据绑定
                GlideUtil.loadImageWithPlaceholder(
                    view!!.context,
                    view!!,
                    data?.img_url,
                    R.mipmap.pl_banner
                )
                view!!.setOnClickListener(click)
                // The tag carries this page's URI to the one listener instance attached above.
                view!!.setTag(R.id.tv_tag, data?.target_uri)
            }
        }
    }

    class BannerHolder(view: View) : BaseHolder(view) {
        private var mBinding: DashboardBannerTopItemBinding? = null
        /**
         * The last list handed to the pager, used to skip redundant rebinds.
         */
        var cacheList: List<Any?>? = null

        override fun fillData(
            position: Int,
            itemData: DashboardItemData,
            offLineData: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
            // List equality compares elements, so rebinding with an equal list keeps the pager's
            // current page and timer. On a first bind with a null list, both sides are null and
            // match, so setPages is never called.
            if (cacheList == itemData.list && cacheList?.size == itemData.list?.size) {
                return
            }
            mBinding?.imageBannerPager?.setPages(
                { BannerItemHolder() },
                itemData.list
            )
            cacheList = itemData.list
        }

        init {
            mBinding = DataBindingUtil.bind(view)
            val root = mBinding?.imageBannerPager
            val lp = root?.layoutParams
            // Integer arithmetic keeps a 750:260 aspect. A 1080px-wide screen gives 260 * 1080 /
            // 750 = 374px.
            lp?.height = (260 * root?.resources?.displayMetrics?.widthPixels!! / 750)
            root?.layoutParams = lp
            //设置指示器
            mBinding?.imageBannerPager?.setPageIndicator(
                intArrayOf(
                    R.drawable.index_style_round_n,
                    R.drawable.index_style_round_h
                )
            )

            // Looping is off. Pages slide with a 500 duration and a 40px gap between neighbours.
            mBinding?.imageBannerPager?.setCanLoop(false)
            //设置viewpager幻灯效果
            mBinding?.imageBannerPager?.scrollDuration = 500
            mBinding?.imageBannerPager?.getViewPager()?.pageMargin = 40
            //启动
            mBinding?.imageBannerPager?.startTurning(5000)
        }
    }

    class AppsItemHolder(view: View) : BaseHolder(view) {

        var mBinding: DashboardAppsItemBinding? = null
        /**
         * Drives the horizontal entrance strip. Its items are the column beans built by
         * parseListEvenData.
         */
        var mAdapter: DashBoardAppsItemAdapter? = null
        /**
         * The latest activity list. The scroll-text click listener searches it to find the id to
         * log.
         */
        var list: List<DashBoardResponse.ActivityBeanX> = ArrayList()
        /**
         * Created on the first call to addItemView and reused afterwards.
         */
        var mAdapterSmallShop: DashBoardSmallShopAdapter? = null

        override fun fillData(
            position: Int,
            itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
            // Cleared before the empty check, so an item with no list shows an empty strip.
            mAdapter?.items?.clear()

            AppUtils2.setViewSize(
                mBinding?.conLayout,
                Resources.getSystem().displayMetrics.widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // This early return skips the shop area, the spare list and the scroll text, so those
            // views keep whatever an earlier bind gave them.
            if (itemData.list == null || itemData.list!!.size == 0) {
                mAdapter?.notifyDataSetChanged()
                return
            }
            // The list must be an ArrayList at runtime and hold only NavigationBean entries,
            // otherwise a cast throws.
            val list = parseListEvenData(itemData.list as ArrayList<Any?>)
            mAdapter?.items?.addAll(list)
            mAdapter?.notifyDataSetChanged()

            // Only the first storeList element counts, and only when it is a
            // NavigationSectionsBean. Anything else hides the shop area.
            val shopList = itemData.storeList?.firstOrNull() as? DashBoardResponse.NavigationSectionsBean
            // The entry whose name equals the fixed literal becomes the large image, and the rest
            // fill up to two action slots in order. For apps [A, literal, B, C], A goes to slot 0,
            // B to slot 1, and C is not shown.
            val luckyShopEntry = shopList?.apps?.firstOrNull { it.name == "幸福小店" }
            val otherShopList = shopList?.apps?.filter { it.name != "幸福小店" } ?: arrayListOf()
            val nowShopEntry1 = if (otherShopList.size > 0) otherShopList[0] else null
            val nowShopEntry2 = if (otherShopList.size > 1) otherShopList[1] else null
            mBinding?.apply {
                if (luckyShopEntry != null) {
                    shopFL.visibility = View.VISIBLE
                    // The width is the screen minus 22dp and the height follows a 1352:422 ratio.
                    // With dpToPx at a density of 3, a 1080px screen gives 1080 - 30 - 36 = 1014,
                    // so the image is 1014 x 316.
                    val imVWidth = Resources.getSystem().displayMetrics.widthPixels - ScreenUtils2.dpToPx(10f) - ScreenUtils2.dpToPx(12f)
                    val item = (imVWidth / 1352f * 422).toInt()
                    AppUtils2.setViewSize(
                        shopIV,
                        imVWidth,
                        item
                    )
                    // The clickable overlay gets half the image width at full height. Only the
                    // region it covers opens the shop entry.
                    AppUtils2.setViewSize(
                        shopClickV,
                        imVWidth / 2,
                        item
                    )
                    GlideUtil.loadImage(shopIV.context, shopIV, luckyShopEntry.img_url)
                    // A null target_uri makes the click do nothing: no navigation, no log and no
                    // refresh callback.
                    shopClickV.setOnClickListener {
                        luckyShopEntry.target_uri?.let { it1 ->
                            MKCPageDispatchManager.dealNav(it1)
                            MKCBehaviorLogService.put("navigation", luckyShopEntry.id, BehaviorTypes.USER_BEHAVIORS_CLICK)
                            onDashboardMessageModuleOnFrontLoadFromNetwork?.invoke()
                        }
                    }
                    if (nowShopEntry1 != null) {
                        shopAction0IV.visibility = View.VISIBLE
                        GlideUtil.loadImage(shopAction0IV.context, shopAction0IV, nowShopEntry1.img_url)
                        // Unlike the large image, the action slots navigate and log but never run
                        // the shared refresh callback.
                        shopAction0IV.setOnClickListener {
                            AppsItemHolder@ nowShopEntry1.target_uri.let { it1 ->
                            MKCPageDispatchManager.dealNav(it1)
                            MKCBehaviorLogService.put("navigation", nowShopEntry1.id, BehaviorTypes.USER_BEHAVIORS_CLICK)
                        } }
                    } else {
                        shopAction0IV.visibility = View.GONE
                    }
                    if (nowShopEntry2 != null) {
                        shopAction1IV.visibility = View.VISIBLE
                        GlideUtil.loadImage(shopAction1IV.context, shopAction1IV, nowShopEntry2.img_url)
                        shopAction1IV.setOnClickListener {
                            AppsItemHolder@ nowShopEntry2.target_uri.let { it1 ->
                            MKCPageDispatchManager.dealNav(it1)
                            MKCBehaviorLogService.put("navigation", nowShopEntry2.id, BehaviorTypes.USER_BEHAVIORS_CLICK)
                        } }
                    } else {
                        shopAction1IV.visibility = View.GONE
                    }
                } else {
                    shopFL.visibility = View.GONE
                }
            }

            // Fills the vertical spare list, which stays untouched when the item has none.
            addItemView(mBinding, itemData)
            // A null obj hides the scrolling text and both of its icons. The let block below then
            // does not run.
            if (itemData.obj == null) {
                mBinding?.scrollText?.visibility = View.GONE
                mBinding?.leftIcon?.visibility = View.GONE
                mBinding?.rightIcon?.visibility = View.GONE
            }
            itemData.obj?.let {
                // A non-null obj must be a list of ActivityBeanX. An empty one hides the ticker,
                // and a non-empty one restarts scrolling with the new entries.
                this.list = it as List<DashBoardResponse.ActivityBeanX>
                if (this.list.isNotEmpty()) {
                    mBinding?.scrollText?.setList(this.list)
                    mBinding?.scrollText?.startScroll()
                    mBinding?.scrollText?.visibility = View.VISIBLE
                    mBinding?.leftIcon?.visibility = View.VISIBLE
                    mBinding?.rightIcon?.visibility = View.VISIBLE
                } else {
                    mBinding?.scrollText?.visibility = View.GONE
                    mBinding?.leftIcon?.visibility = View.GONE
                    mBinding?.rightIcon?.visibility = View.GONE
                }
            }

        }

        /**
         * Returns at once when spareList is null or empty. Otherwise it installs a fresh vertical
         * layout manager, adds a divider, stretches the list to the full screen width and replaces
         * the shop adapter's contents. Nested scrolling is turned off so the outer dashboard list
         * does the scrolling.
         */
        fun addItemView(binding: DashboardAppsItemBinding?, item: DashboardItemData) {
            if (item.spareList == null || item.spareList!!.size == 0) return
            if (mAdapterSmallShop == null) {
                mAdapterSmallShop = DashBoardSmallShopAdapter()
            }
            val manager = LinearLayoutManager(view.context)
            manager.orientation = RecyclerView.VERTICAL
            binding?.rcyTopView?.layoutManager = manager
            binding?.rcyTopView?.addItemDecoration(
                RecycleViewDivider(
                    view.context,
                    RecyclerView.VERTICAL,
                    0,
                    Color.parseColor("#ffffff")
                )
            )
            AppUtils2.setViewSize(
                mBinding?.rcyTopView,
                Resources.getSystem().displayMetrics.widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding?.rcyTopView?.adapter = mAdapterSmallShop
            binding?.rcyTopView?.isNestedScrollingEnabled = false
            mAdapterSmallShop?.strList?.clear()
            mAdapterSmallShop?.strList?.addAll(item.spareList ?: arrayListOf())
            mAdapterSmallShop?.notifyDataSetChanged()
        }

        /**
         * Runs once per holder. The strip's layout manager, adapter and scroll bar are wired here
         * so fillData only swaps data. The non-null assertion requires the binding to exist.
         */
        init {
            mBinding = DataBindingUtil.bind(view)
            mBinding?.rcyActivityJump?.layoutManager = CustomLinearLayoutManager(
                view.context,
                RecyclerView.HORIZONTAL,
                false
            )
            mAdapter = DashBoardAppsItemAdapter()
            mBinding?.rcyActivityJump?.adapter = mAdapter
            mBinding?.rcyActivityJump?.isNestedScrollingEnabled = false
            mBinding?.scrollBar?.bindScrollView(mBinding?.rcyActivityJump!!)
            mBinding?.scrollText?.setOnKotlinItemClickListener(object :
                ScrollTextView.IKotlinItemClickListener {
                // The id to log is looked up by URL in the latest list. With no match, the id is
                // null and is logged as the string "null" before navigating.
                override fun onItemClickListener(url: String) {
                    val str = list.firstOrNull { it.target_uri == url }?.id.toString()
                    MKCBehaviorLogService.put(
                        "activity",
                        str,
                        BehaviorTypes.USER_BEHAVIORS_CLICK
                    )
                    NavigationHelper.openUrl(url)

                }
            })
        }

        /**
         * 转偶数据数据结构
         */
        fun parseListData(oldList: ArrayList<Any?>): List<Any?> {
            val list = ArrayList<Any?>()
            val oldList1 = oldList
            val lastMaxIndex = oldList1.size - 1
            for ((index, bean) in oldList1.withIndex()) {
                if (index != 0) {
                    if (index != 1) {
                        if (index % 2 == 0) {
                            val newBean = MoudleEntranceResponse()
                            val topBean = oldList1[index - 1] as DashBoardResponse.NavigationBean
                            val bottomBean = oldList1[index] as DashBoardResponse.NavigationBean
                            newBean.setTopBean(topBean)
                            newBean.setBottomBean(bottomBean)
                            list.add(newBean)
                        }
                    }
                }
            }
            if (oldList.size % 2 == 0) {
                val newBean = MoudleEntranceResponse()
                val topBean = oldList1[lastMaxIndex] as DashBoardResponse.NavigationBean
                newBean.setTopBean(topBean)
                newBean.setBottomBean(null)
                list.add(newBean)
            }
            return list
        }

        /**
         * 偶数据结构
         */
        fun parseListEvenData(oldList: ArrayList<Any?>): List<Any?> {
            val list = ArrayList<Any?>()
            if (oldList.size <= 8) {
                val list1 = ArrayList<Any?>()
                oldList.forEach {
                    val newBean = MoudleEntranceResponse()
                    val topBean = it as DashBoardResponse.NavigationBean
                    newBean.setTopBean(topBean)
                    list1.add(newBean)
                }
                list.addAll(list1)
            } else {
                val maxIndex = ceil(oldList.size.toFloat() / 2).toInt()
                (0 until maxIndex).forEach { index ->
                    val newBean = MoudleEntranceResponse()
                    val topBean = oldList[index] as DashBoardResponse.NavigationBean
                    val bottomBean = if (index + maxIndex < oldList.size) {
                        oldList[index + maxIndex] as DashBoardResponse.NavigationBean
                    } else {
                        null
                    }
                    newBean.setTopBean(topBean)
                    newBean.setBottomBean(bottomBean)
                    list.add(newBean)
                }
            }
            return list
        }
    }


    class PlaceOrderHolder(view: View) : BaseHolder(view) {

        var mBinding: DashboardPlaceOrderScrollBinding? = null

        init {
            mBinding = DataBindingUtil.bind(view)
        }

        override fun fillData(
            position: Int,
            itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
            // The item's list must be non-null and hold CustomerOrders. The scroller is restarted
            // on every bind.
            val list = itemData.list as List<DashBoardNewResponse.CustomerOrders>
            mBinding?.scrollAuto?.setList(list)
            mBinding?.scrollAuto?.startScroll()
        }
    }

    /**
     * The click target is a fixed endpoint URL set once in init. fillData only resizes the image
     * with the same 1380:240 ratio as the income placeholder.
     */
    class FormulaHolder(view: View) : BaseHolder(view) {

        var mBinding: DashboardFormulaBinding? = null

        init {
            mBinding = DataBindingUtil.bind(view)
            mBinding?.formulaIv?.setOnClickListener {
                NavigationHelper.openUrl(AppConfig.endpoint.formula_list_url)
            }
        }

        override fun fillData(
            position: Int,
            itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
            val widthPx =
                Resources.getSystem().displayMetrics.widthPixels * 0.92    //一行图片的宽度
            val heightPx = widthPx / 1380f * 240   // 图片的高度
            AppUtils2.setViewSize(mBinding?.formulaIv, widthPx.toInt(), heightPx.toInt())
        }
    }

    /**
     * Mirrors PlaceOrderHolder for visit entries: the list must be non-null, and scrolling
     * restarts on each bind.
     */
    class VisitStoreHolder(view: View) : BaseHolder(view) {

        var mBinding: DashboardVisitScrollBinding? = null

        init {
            mBinding = DataBindingUtil.bind(view)
        }

        override fun fillData(
            position: Int,
            itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
            val list = itemData.list as List<DashBoardNewResponse.VisitStoreBean>
            mBinding?.scrollAutoView?.setList(list)
            mBinding?.scrollAutoView?.startScroll()
        }
    }

    /**
     * Size and click are fixed when the holder is created, and binding changes nothing. The click
     * opens the configured pending-order URL and then runs the shared refresh callback.
     */
    class PendingOrderHolder(view: View) : BaseHolder(view) {
        var mBinding: DashboardPendingOrderBinding? = null

        init {
            mBinding = DataBindingUtil.bind(view)
            val widthPx =
                Resources.getSystem().displayMetrics.widthPixels * 0.92    //一行图片的宽度
            val heightPx = widthPx / 1380f * 240   // 图片的高度
            AppUtils2.setViewSize(mBinding?.pendingOrderIv, widthPx.toInt(), heightPx.toInt())
            mBinding?.pendingOrderIv?.setOnClickListener {
                NavigationHelper.openUrl(AppConfig.endpoint.pending_order_url)
                onDashboardMessageModuleOnFrontLoadFromNetwork?.invoke()
            }
        }

        override fun fillData(
            position: Int,
            itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
        }
    }

    /**
     * Shows library sections in a two-column grid, and hides the header and bottom line when there
     * are none.
     */
    class LibrarySectionsHolder(view: View) : BaseHolder(view) {

        var mBinding: DashboardLibrarySectionsBinding? = null

        init {
            mBinding = DataBindingUtil.bind(view)
        }

        override fun fillData(
            position: Int,
            itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
            val ctx = itemView.context
            // Without a binding there is nothing to fill, so the bind ends here.
            val rvLibSections = mBinding?.rvLibrarySections ?: return
            val dataSet = itemData.list ?: emptyList()
            mBinding?.librarySectionsLlyt?.isVisible = dataSet.isNotEmpty()
            mBinding?.librarySectionsBootomLine?.isVisible = dataSet.isNotEmpty()
            if (dataSet.isEmpty()) return

            // A new two-column grid manager is installed on each non-empty bind, with scrolling
            // left to the outer list and the overscroll glow turned off.
            rvLibSections.layoutManager = NoScrollGridLayoutManager(ctx!!, 2)
            rvLibSections.isNestedScrollingEnabled = false
            rvLibSections.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // The decoration count guard adds the 10dp grid spacing only once, however often the
            // holder is rebound.
            if (rvLibSections.itemDecorationCount == 0) {
                rvLibSections.addItemDecoration(GridSpacingItemDecoration(2, ScreenUtils2.dpToPx(10f)))
            }
            // The adapter is built on the first non-empty bind. Later binds push new data through
            // updateData, so the click lambda from the first bind stays in use.
            if (rvLibSections.adapter == null) {
                rvLibSections.adapter = LibrarySectionAdapter(ctx, dataSet as List<DashBoardResponse.LibrarySectionBean>) { url ->
                    NavigationHelper.openUrl(url.targetUri)
                    onDashboardMessageModuleOnFrontLoadFromNetwork?.invoke()
                }
            } else {
                (rvLibSections.adapter as LibrarySectionAdapter).updateData(dataSet as List<DashBoardResponse.LibrarySectionBean>)
            }
        }

    }

    /**
     * Shows a horizontal product strip and a "more" tile.
     */
    class ShopItemHolder(view: View) : BaseHolder(view) {

        var mBinding: DashboardMoreProductBinding? = null
        var mAdapter: DashBoardShopAdapter? = null
        override fun fillData(
            position: Int,
            itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
            // A null list empties the strip and returns before the "more" tile is touched.
            mAdapter?.strList?.clear()
            if (itemData.list == null) {
                mAdapter?.notifyDataSetChanged()
                return
            }
            mAdapter?.strList?.addAll(itemData.list!!)
            mAdapter?.notifyDataSetChanged()

            // The last list element is read as the "more" category, while still staying in the
            // strip's data. A last element of another type makes the cast throw.
            if (itemData.list != null && itemData.list!!.size > 0) {
                val categoryBean =
                    itemData.list!![itemData.list!!.size - 1] as DashBoardResponse.StoreBean.CategoryBean?
                mBinding?.apply {
                    // The more-icon is a square 13.5% of the screen width: 1080 * 0.135 = 145.8,
                    // so 145px on each side.
                    AppUtils2.setViewSize(
                        ivMore,
                        (ScreenUtils.getScreenWidth() * 0.135).toInt(),
                        (ScreenUtils.getScreenWidth() * 0.135).toInt()
                    )
                    tvMore.text = categoryBean?.text
                    llMoreProduct.setOnClickListener {
                        MKCBehaviorLogService.put(
                            "dashboardShop",
                            categoryBean?.id.toString(), BehaviorTypes.USER_BEHAVIORS_CLICK
                        )
                        // The click is logged even when the category has no target_uri, but then
                        // it does not navigate.
                        categoryBean?.target_uri?.let { it1 -> NavigationHelper.openUrl(it1) }
                    }
                }
            }
        }

        init {
            mBinding = DataBindingUtil.bind(view)
            mAdapter = DashBoardShopAdapter()
            // The margin_5 dimension, truncated to whole pixels, becomes the divider width between
            // products.
            val distance = view.resources.getDimension(R.dimen.margin_5)
            mBinding?.rcyListProduct?.layoutManager =
                CustomLinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            mBinding?.rcyListProduct?.addItemDecoration(
                RecycleViewDivider(
                    view.context,
                    RecyclerView.HORIZONTAL,
                    distance.toInt(),
                    Color.parseColor("#ffffff")
                )
            )
            mBinding?.rcyListProduct?.adapter = mAdapter
            mBinding?.rcyListProduct?.isNestedScrollingEnabled = false
            mBinding?.scrollBar?.bindScrollView(mBinding?.rcyListProduct!!)
        }
    }

    /**
     * Shows a vertical list of app entries in a nested adapter whose contents are replaced on each
     * bind.
     */
    class OpenTargetApp(view: View) : BaseHolder(view) {
        var mBinding: DashboardOpenAppListBinding? = null
        var mAdapter: DashBoardOpenTargetAppAdapter? = null

        override fun fillData(
            position: Int,
            itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
            mAdapter?.strList?.clear()
            // The item's list must be non-null here, or the assertion throws.
            mAdapter?.strList?.addAll(itemData.list!!)
            mAdapter?.notifyDataSetChanged()
        }

        init {
            mBinding = DataBindingUtil.bind(view)
            mAdapter = DashBoardOpenTargetAppAdapter()
            mBinding?.listContent?.layoutManager =
                CustomLinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            mBinding?.listContent?.addItemDecoration(
                RecycleViewDivider(
                    view.context,
                    RecyclerView.VERTICAL,
                    0,
                    Color.parseColor("#F9F9FB")
                )
            )
            mBinding?.listContent?.adapter = mAdapter
            mBinding?.listContent?.isNestedScrollingEnabled = false
        }
    }

    /**
     * Shows this month's total retail amount, a role-gated team link and a description image that
     * opens a rule dialog.
     */
    internal class ThisMonthTotalRetailAmountHolder(view: View) : BaseHolder(view) {

        var mBinding: DashboardThisMonthTotalRetailAmountBinding? = null

        override fun fillData(
            position: Int, itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        ) {
            // obj must be a ThisMonthTotalRetailAmount. The amount is shown with a ￥ prefix.
            val ref = itemData.obj as DashBoardNewResponse.ThisMonthTotalRetailAmount
            mBinding?.totalAmountTv?.text = ("￥" + ref.retail_amount)
            val jumpTeam: View? = mBinding?.jumpTeamtv
            // Whether the team link shows is decided from the item's allow and deny role lists.
            val isVisible = RoleUtils.isVisibleForRoles(ref.roles.allow_list, ref.roles.deny_list)
            if (isVisible) {
                jumpTeam?.visibility = View.VISIBLE
            } else {
                jumpTeam?.visibility = View.GONE
            }
            mBinding?.jumpTeamtv?.setOnClickListener {
                NavigationHelper.openUrl(ref.jump_url)
            }
            val context = itemView.context

            val mWidthPixels = context.resources.displayMetrics.widthPixels


            // The description is loaded as a bitmap URL into a custom target. It is set only when
            // ready, and clearing the load leaves the current bitmap in place.
            Glide.with(context).asBitmap().load(ref.description).into(
                object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        mBinding?.descriptionIv!!.setImageBitmap(resource)
                    }

                })

            mBinding?.apply {
                // Each click builds a new dialog with a transparent window background, sized to
                // 80% of the screen width: 1080 * 0.8 = 864px. The rule image is fetched
                // asynchronously and may appear after the dialog shows.
                descriptionIv.setOnClickListener { v ->
                    val context = v.context

                    val mDialog = Dialog(context)
                    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_month_amount_desc, null)
                    mDialog.setContentView(dialogView)

                    mDialog.window?.setBackgroundDrawable(ColorDrawable(0))

                    val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)
                    val ivContent = dialogView.findViewById<ImageView>(R.id.ivContent)

                    val mWidthPixels = context.resources.displayMetrics.widthPixels
                    val dialogWidth = (mWidthPixels * 0.8f).toInt()

                    mDialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

                    Glide.with(context).asBitmap().load(ref.rule_desc).into(
                        object : CustomTarget<Bitmap?>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                ivContent.setImageBitmap(resource)
                            }

                        })

                    // The close icon is the dialog's explicit dismiss control.
                    ivClose.setOnClickListener { mDialog.dismiss() }

                    // 显示对话框
                    mDialog.show()
                }
            }
        }

        init {
            mBinding = DataBindingUtil.bind(view)
        }
    }

    /**
     * Common contract for every holder above. The view property is exposed so subclasses can reach
     * its context, as addItemView does.
     */
    open abstract class BaseHolder(var view: View) : RecyclerView.ViewHolder(view) {
        abstract fun fillData(
            position: Int,
            itemData: DashboardItemData,
            data: ArrayList<DashBoardResponse.OfflineItemBean>?
        )
    }

    companion object {
        /**
         * One static slot shared by all holders and adapter instances, so the last assignment
         * wins. While it is null, clicks only log and navigate.
         */
        var onDashboardMessageModuleOnFrontLoadFromNetwork: (() -> Unit)? = null
    }
}
