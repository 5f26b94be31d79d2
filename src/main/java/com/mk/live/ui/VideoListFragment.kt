/*
 * Shows a scrolling list of live and replay videos with pull-to-refresh and load-more, and opens a
 * detail page when an item is tapped. onCreateView inflates the layout only once and keeps it in
 * container, so later calls reuse the same view, binding and VideoListViewModel. The view model
 * receives the binding, context and adapter. All loading goes through mViewModel.getAllData with
 * this fragment: true on first load, refresh and onFront, false on load-more. Arguments passed to
 * the fragment style the title bar and top padding before the list is wired up.
 */
package com.mk.live.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.AttrIds
import com.hp.torderio.BaseApplication
import com.hp.torderio.model.live.LiveBean
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.hp.torderio.utils.AppUtils2
import com.mk.live.R
import com.mk.live.adapter.VideoListAdapter
import com.mk.live.databinding.FragmentVideoListBinding
import com.hp.torderio.service.LivePlayerTrackService
import com.hp.torderio.widget.RecycleViewDivider
import com.mk.live.viewmodel.VideoListViewModel
import com.mk.widget.refresh.MaterialRefreshLayout
import com.mk.widget.refresh.MaterialRefreshListener
import java.net.URLDecoder
import java.util.UUID

class VideoListFragment : BaseNativeFragment() {
    /**
     * Created once per fragment instance and returned unchanged by getFragmentUUID.
     */
    private val uuid: String = UUID.randomUUID().toString()

    var mBinding: FragmentVideoListBinding? = null
    var mViewModel: VideoListViewModel? = null
    /**
     * Cached root view that survives repeated onCreateView calls; while it is non-null the binding
     * and view model are not recreated.
     */
    var container: View? = null

    var title: String? = null
    var mContext: Context? = null
    var back: ImageView? = null

    var isFullscreen: Boolean = false
    var isProgressHidden: Boolean = false

    fun showDialog() {
    }

    /**
     * Works only when the context is a FragmentActivity. commitAllowingStateLoss lets the removal
     * go ahead even after state has been saved. Any exception is printed and swallowed, so closing
     * never throws.
     */
    override fun closeFragment() {
        try {
            val context = context
            if (context != null && context is FragmentActivity) {
                val fgm: FragmentManager = context.supportFragmentManager
                val fmt: FragmentTransaction = fgm.beginTransaction()
                fmt.setCustomAnimations(
                    AttrIds.enterAnim, AttrIds.exitAnim
                )
                fmt.remove(this)
                fmt.commitAllowingStateLoss()
                callFront(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setBackend() {
    }

    override fun getPageId(): String {
        return "livePage"
    }

    override fun getStackFlag(): String = ""

    override fun canResume(): Boolean  = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = inflater.context ?: context
        // On a second onCreateView the cached view may still be attached to its old parent; it is
        // detached first so it can be returned again without the "already has a parent" error.
        if (this.container == null) {
            this.container = LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_video_list, container, false)
            mBinding = DataBindingUtil.bind(this.container!!)
            mViewModel = VideoListViewModel()
            mViewModel!!.mBinding = mBinding
        } else if (this.container!!.parent != null) {
            (this.container!!.parent as ViewGroup).removeView(this.container)
        }
        val bundle = arguments
        if (null != bundle) {
            setStyle(bundle)
        }
        // Records one list view in each of the two tracking services every time the view is
        // created.
        MKCBehaviorLogService.put("list", "", "liveShow", BehaviorTypes.USER_BEHAVIORS_VIEW, null)
        LivePlayerTrackService.trackDataOnly("", "viewList", "")

        mViewModel?.mContext = context
        // A new adapter replaces any earlier one on each onCreateView; setRefresh below attaches
        // it to the list, so it must be assigned first.
        mViewModel?.mAdapter = VideoListAdapter(inflater.context)
        mViewModel?.mAdapter?.clickListener = View.OnClickListener {
            // The adapter must store the item position as an Int tag under the item layout id, or
            // this cast throws.
            val position: Int = it.getTag(R.layout.item_live_video) as Int
            val bean: LiveBean? = mViewModel?.mAdapter?.mData?.get(position)
            var isLive = false
            bean?.let {
                // isLive is false only when live_status equals 2; any other value, including null,
                // gives true.
                isLive = (bean.live_status!=2)
                var url = "mk:///Native?module=liveshow_detail&videoId=${bean.id}&isLive=$isLive"
                BaseApplication.getInstance().navigateTo(url)
                MKCBehaviorLogService.put(
                    "liveshow",
                    "${bean.id}",
                    "liveShow",
                    BehaviorTypes.USER_BEHAVIORS_CLICK,
                    null
                )
            }
        }

        setRefresh()
        mBinding?.btnBack?.setOnClickListener {
            closeFragment()
        }
        mBinding?.refreshBtn?.setOnClickListener {
            mBinding?.refreshContent?.autoRefresh()
        }

        return this.container
    }

    /**
     * Each time the fragment comes back to the front, the list is requested again with the refresh
     * flag.
     */
    override fun onFront() {
        mViewModel?.getAllData(true,this)
    }

    private fun setRefresh() {
        if (mBinding == null) {
            return
        }
        // Pull-down calls getAllData(true) and pull-up calls getAllData(false). The fragment is
        // passed so the view model can reach it.
        mBinding!!.refreshContent.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onfinish() {

            }

            override fun onRefresh(layout: MaterialRefreshLayout?) {
                mViewModel?.getAllData(true,this@VideoListFragment)
            }

            override fun onRefreshLoadMore(layout: MaterialRefreshLayout?) {
                mViewModel?.getAllData(false,this@VideoListFragment)
            }
        })

        mBinding!!.list.layoutManager = LinearLayoutManager(mContext)
        run {
            // Empties any items kept in the adapter so the list starts blank before the first
            // load.
            mViewModel?.mAdapter?.mData?.clear()
        }
        // margin_15 is converted to whole pixels and used as the divider thickness, drawn in
        // white.
        val space = mBinding!!.root.resources.getDimension(R.dimen.margin_15).toInt()
        mBinding?.list?.apply {
            addItemDecoration(
                RecycleViewDivider(
                    mBinding!!.root.context,
                    1,
                    space,
                    Color.parseColor("#ffffff")
                )
            )
        }
        mBinding!!.list.adapter = mViewModel?.mAdapter
        mBinding?.refreshContent?.setLoadMore(true)
        mBinding!!.list.itemAnimator = DefaultItemAnimator()
        mViewModel?.getAllData(true,this)
    }

    private fun setStyle(b: Bundle) {

        // The title comes from the "title" argument, with a fixed default when it is missing or
        // empty. It is URL-decoded only if it contains '%', so "Live%20Room" becomes "Live Room".
        var title = b["title"]?.toString()
        this.title = title
        if (TextUtils.isEmpty(this.title)) {
            this.title = "星光直播间"
        }
        if (this.title != null && this.title!!.contains("%")) {
            this.title = URLDecoder.decode(this.title)
        }
        mBinding?.webTitle?.text = this.title
        // A clickable container consumes taps on its blank areas so they do not reach views
        // underneath.
        container?.setOnClickListener { }

        // toBoolean is true only for "true" in any letter case, so "yes" or "1" leave the action
        // bar visible.
        if (b["fullscreen"] != null && b["fullscreen"].toString().toBoolean()) {
            mBinding?.actionBar?.visibility = View.GONE
            isFullscreen = true
            isProgressHidden = true
        }

        // Status-bar padding is applied when "opaque" is absent or "true"; any other value removes
        // the padding.
        if (b["opaque"] == null || b["opaque"].toString().toBoolean()) {
            container?.setPadding(0, AppUtils2.getStatusBarHeight(), 0, 0)
        } else {
            container?.setPadding(0, 0, 0, 0)
        }

        // Accepts both "busy_hidden" and "busyhidden", with the first taking priority; the dialog
        // is requested unless the chosen value reads as true.
        var busy_hidden = b["busy_hidden"]
        if (busy_hidden == null) {
            busy_hidden = b["busyhidden"]
        }
        var visible = true
        if (busy_hidden != null) {
            visible = !busy_hidden.toString().toBoolean()
        }
        if (visible) {
            showDialog()
        }

        val left_content = container?.findViewById<View>(R.id.left_content)
        val right_content = container?.findViewById<View>(R.id.right_content)
        if (left_content != null && right_content != null) {
            setTitleLocation(left_content, right_content)
        }
    }

    /**
     * Measures both sides without constraints and pads the title on the narrower side so it stays
     * centred. With a left width of 120 and a right width of 40, the title gets 80 of right
     * padding; equal widths leave the padding unchanged.
     */
    private fun setTitleLocation(left_content: View, right_content: View) {
        //先算出左右布局的大小，如果左右不相等，则调整中间布局的大小
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        left_content.measure(w, h)
        val left_width = left_content.measuredWidth
        right_content.measure(w, h)
        val right_width = right_content.measuredWidth
        if (left_width > right_width) {
            mBinding?.webTitle?.setPadding(0, 0, left_width - right_width, 0)
        } else if (left_width < right_width) {
            mBinding?.webTitle?.setPadding(right_width - left_width, 0, 0, 0)
        }
    }

    override fun setPageId(pageId: String) {
    }

    override fun getFragmentUUID(): String = uuid
}
