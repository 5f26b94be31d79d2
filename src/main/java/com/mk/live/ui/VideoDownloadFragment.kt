/*
 * Hosts a vertical list of downloadable lessons inside a view widget. newInstance stores the
 * lesson list before any view exists. The first createView inflates and binds the layout and
 * builds the adapter from that list, while later calls detach the cached view and return it. The
 * lifecycle overrides do nothing.
 */
package com.mk.live.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hp.torderio.model.live.LiveBean
import com.mk.live.R
import com.mk.live.adapter.CourseDownloadAdapter
import com.mk.live.databinding.VideoItemListBinding
import com.mk.live.view.BaseViewWidget

class VideoDownloadFragment : BaseViewWidget {
    private var mContext: Context? = null
    private var rootView: View? = null
    var adapter: CourseDownloadAdapter?=null
    /**
     * Must be set before the first createView, because initView hands this reference to the
     * adapter only once.
     */
    var downloadLessons: List<LiveBean.DocsBean>? = mutableListOf()
    var seriesId: String = ""
    var is_download_after_completed_series: Boolean? = false
    var status: String? = ""
    var mBinding: VideoItemListBinding? = null

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        mContext = inflater!!.context
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.video_item_list, null)
            mBinding = DataBindingUtil.bind(rootView!!)
            initView()
        } else {
            // The safe cast leaves a parent that is not a ViewGroup untouched.
            if (rootView?.parent != null) {
                (rootView!!.parent as? ViewGroup)?.removeView(rootView)
            }
        }
        return rootView
    }

    fun initView(){
        var layoutManager = LinearLayoutManager(mContext)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        mBinding?.view?.layoutManager = layoutManager
        // mContext is set by createView just before initView, so initView depends on being called
        // from there.
        adapter = CourseDownloadAdapter(mContext!!, downloadLessons)
        mBinding?.view?.adapter = adapter
    }

    override fun destroy() {
    }

    override fun destroyView() {
    }

    override fun setArguments(arguments: Bundle?) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    companion object{
        fun newInstance(list: List<LiveBean.DocsBean>?):VideoDownloadFragment{
            return VideoDownloadFragment().apply {
                downloadLessons= list
            }
        }
    }
}
