/*
 * The caller sets mBinding and mAdapter before loading. Each load fills the adapter's data and
 * then always ends the matching refresh or load-more spinner, on success and on failure.
 */
package com.mk.live.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.hp.torderio.model.live.LiveListResponse
import com.hp.torderio.net.LiveRepository
import com.hp.torderio.service.request
import com.hp.torderio.viewmodel.BaseViewModel
import com.mk.live.adapter.VideoListAdapter
import com.mk.live.databinding.FragmentVideoListBinding
import retrofit2.Response

/**
 * Pages through the live events for VideoListFragment: a refresh reloads the first page, a load
 * more appends the next one; load more is turned off once a page comes back short.
 */
class VideoListViewModel : BaseViewModel() {
    var mBinding: FragmentVideoListBinding? = null
    var mAdapter: VideoListAdapter? = null
    var pageNum = 1
    val pageSize = 10

    fun getAllData(isRefresh: Boolean, owner: LifecycleOwner) {
        // pageNum moves only after a successful load: at pageNum 3 a load more asks for page 4,
        // and if that fails the next attempt asks for page 4 again.
        val page = if (isRefresh) 1 else pageNum + 1
        LiveRepository.getInstance().getLiveList(page, pageSize).request({ response: Response<LiveListResponse> ->
            val list = response.body()?.results?.list
            // An unsuccessful response or a missing list leaves the data unchanged.
            if (response.isSuccessful && list != null) {
                pageNum = page
                if (isRefresh) {
                    mAdapter?.mData?.clear()
                }
                mAdapter?.mData?.addAll(list)
                mAdapter?.notifyDataSetChanged()
                // A full page of 10 keeps load more on; a page of 7 items turns it off.
                mBinding?.refreshContent?.setLoadMore(list.size >= pageSize)
            }
            finish(isRefresh)
        }, {
            it.printStackTrace()
            finish(isRefresh)
        }, owner)
    }

    private fun finish(isRefresh: Boolean) {
        if (isRefresh) {
            mBinding?.refreshContent?.finishRefresh()
        } else {
            mBinding?.refreshContent?.finishRefreshLoadMore()
        }
    }
}
