/*
 * Binds one SmallShopBanner into a banner page, choosing by banner.type among three layouts that
 * share one inflated binding: a rounded image from the first app's URL (0), up to three to-do
 * tiles (1), or a festival countdown card (2). createView must run before UpdateUI, which writes
 * through the binding it sets. Every type gets the same click handler, which navigates to the
 * first app's target and logs a click.
 */
package com.mk.module.dashboard.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hp.torderio.extension.dpToPx
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.ui.MKCPageDispatchManager
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DashboardSmallShopBannerItemBinding
import com.mk.module.dashboard.ui.widget.banner.holder.Holder

class SmallShopBannerHolder : Holder<SmallShopBanner> {
    /**
     * Assigned only in createView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardSmallShopBannerItemBinding

    override fun createView(context: Context): View {
        binding = DashboardSmallShopBannerItemBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun UpdateUI(context: Context, position: Int, banner: SmallShopBanner) {
        // first() throws NoSuchElementException on an empty apps list, so every banner type needs
        // at least one app, even when no app image is shown.
        val bean = banner.data.apps.first()
        // Replaced on each bind, so clicks always use the app of the banner currently shown.
        binding.root.setOnClickListener {
            MKCPageDispatchManager.dealNav(bean.target_uri)
            MKCBehaviorLogService.put("navigation", bean.id, BehaviorTypes.USER_BEHAVIORS_CLICK)
            if (arrayOf("幸福小店", "我的教练").contains(bean.name)) {
                // The hook is nullable, so nothing happens for these two names when no callback is
                // registered.
                DashBoardListAdapter.onDashboardMessageModuleOnFrontLoadFromNetwork?.invoke()
            }
        }

        // A type outside 0 to 2 matches no branch and leaves the views as the previous bind left
        // them.
        when (banner.type) {
            // 小店图片
            0 -> {
                binding.todoLL.visibility = View.GONE
                binding.festivalCL.visibility = View.GONE
                Glide.with(context)
                    .load(banner.data.apps[0].img_url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(dpToPx(5))))
                    .placeholder(R.mipmap.pl_source)
                    .into(binding.bgIV)
            }
            // 待办
            1 -> {
                binding.festivalCL.visibility = View.GONE
                binding.todoLL.visibility = View.VISIBLE
                val dashboardList = banner.data.data.dashboards
                val ll_todos = arrayListOf(binding.todoFL0, binding.todoFL1, binding.todoFL2)
                val tvs = arrayListOf(binding.todoTV0, binding.todoTV1, binding.todoTV2)
                val ivs = arrayListOf(binding.todoIV0, binding.todoIV1, binding.todoIV2)
                val countTvs = arrayListOf(binding.todoCountTV0, binding.todoCountTV1, binding.todoCountTV2)
                // All tiles are hidden first so that slots a shorter list does not fill lose stale
                // content; two entries show tiles 0 and 1 and keep tile 2 hidden.
                ll_todos.forEach {
                    it.visibility = View.GONE
                }
                // At most the first three entries are kept, one per tile slot; a null list leaves
                // every tile hidden.
                dashboardList?.filterIndexed { index, _ ->
                    index < 3
                }?.forEachIndexed { index, it ->
                    val appIdName = when (it.appId) {
                        "orderComment" -> "评价跟进"
                        "interest" -> "权益提醒"
                        "todo" -> "待办事项"
                        else -> ""
                    }
                    val drawableId = when (it.appId) {
                        "orderComment" -> R.mipmap.todo_2
                        "interest" -> R.mipmap.todo_1
                        else -> R.mipmap.todo_0
                    }
                    // Caps the badge text, so 150 shows 99+ and 7 shows 7; the badge is hidden for
                    // counts of zero or less.
                    val count = if (it.unTodoCount > 99) "99+" else it.unTodoCount.toString()
                    ll_todos[index].visibility = View.VISIBLE
                    tvs[index].text = appIdName
                    ivs[index].setImageResource(drawableId)
                    countTvs[index].text = count
                    countTvs[index].visibility = if (it.unTodoCount > 0) View.VISIBLE else View.GONE
                }
                binding.bgIV.setImageResource(R.drawable.bg_shop_date_bg)
            }
            // 活动节日
            2 -> {
                binding.todoLL.visibility = View.GONE
                binding.festivalCL.visibility = View.VISIBLE
                // Returns early without festival data, leaving the festival texts from an earlier
                // bind.
                val date = banner.data.data.marketingFestival ?: return
                val dateTxt = when (date.days) {
                    0 -> "今"
                    1 -> "明"
                    2 -> "后"
                    else -> "${date.days}天"
                }
                // The countdown icon shows only for more than two days, when the text is numeric,
                // e.g. 5 gives 5天; a negative count also gets numeric text but no icon.
                val visibility = if (date.days > 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.festivalDateTV.text = date.marketingDate
                binding.festivalNameTV.text = date.marketingName
                binding.festivalCountdownIV.visibility = visibility
                binding.festivalCountdownTV.text = "${dateTxt}"
                // Names of at most three characters are spread out with two spaces between
                // characters; longer names stay as they are.
                if (binding.festivalNameTV.text.length <= 3) {
                    binding.festivalNameTV.text =
                        binding.festivalNameTV.text.toList().joinToString("  ")
                }
                binding.bgIV.setImageResource(R.mipmap.section_festival_bg)
            }
        }
    }
}
