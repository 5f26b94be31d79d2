/*
 * Shows dashboard navigation entries as rounded images in an AdapterView, with each tap opening
 * the entry's target_uri through NavigationHelper. Callers fill strList, and getCount, getItem and
 * getView read from it directly. Each getView call inflates and binds a new item view rather than
 * reusing view2. It then sizes the image from the screen width, loads img_url with Glide, and
 * attaches a click listener that captures that position's bean.
 */
package com.mk.module.dashboard.ui.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.utils.PdfDownloader
import com.hp.torderio.utils.ScreenUtils2
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DashboardOpenAppItemHorizontalBinding

class DashBoardOpenTargetAppHorizontalAdapter : BaseAdapter() {

    /**
     * This is a val set to an empty list, so it is never null and the !! calls below do not throw
     * on it. An out-of-range index makes getItem and getView throw.
     */
    val strList : ArrayList<DashBoardResponse.NavigationBean>? = ArrayList()

    override fun getItem( i: Int): Any {
        return strList?.get(i)!!
    }

    override fun getCount(): Int {
        return strList?.size!!
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }


    override fun getView(i: Int, view2: View?, viewGroup: ViewGroup?):View {

        // With a null parent, the root layout params from the XML are not applied.
        val inflate = LayoutInflater.from(viewGroup?.context).inflate(R.layout.dashboard_open_app_item_horizontal, null)
        var bindView = DataBindingUtil.bind<DashboardOpenAppItemHorizontalBinding?>(inflate)
        val viewHolder = ViewHolder()
        viewHolder.iv_icon = bindView?.img
        viewHolder.cons_view = bindView?.consView
        inflate.tag = viewHolder
        val appsBeans= strList!!.get(i)
        // Screen width minus 10dp and two 15dp margins. At 1080px and density 3 this is 1080 - 30
        // - 90 = 960.
        var ww = (Resources.getSystem().displayMetrics.widthPixels- ScreenUtils2.dpToPx(10f)- ScreenUtils2.dpToPx(15f)*2)
        // The result sets the image width, and its height is 1.054 times that width.
        var size = PdfDownloader.divide2(ww, 2, 2)
        // The Glide RoundedCorners radius is given in pixels, so the corners stay at 10px on any
        // density.
        val options = RequestOptions.bitmapTransform(RoundedCorners(10))
        AppUtils2.setViewSize(
            viewHolder.iv_icon,
            size.toInt(),
            (size * 1.054).toInt()
        )
        // A null img_url or null context throws here. DiskCacheStrategy.ALL caches both the source
        // and the rounded result.
        Glide.with(viewGroup?.context!!).load(appsBeans?.img_url!!)
            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(options)
            .placeholder(R.mipmap.pl_source).into(viewHolder.iv_icon!!)
        viewHolder.iv_icon?.setOnClickListener{
            NavigationHelper.openUrl(appsBeans.target_uri)
        }
        return inflate
    }
    /**
     * The holder is stored as the view's tag, but getView never reads it back.
     */
    class ViewHolder {
         var iv_icon: ImageView? = null
         var cons_view: ConstraintLayout? = null
         var view_line: View? = null
    }
    inner class ShopHolder  internal constructor( view: View) : RecyclerView.ViewHolder(view) {
        var mBinding: DashboardOpenAppItemHorizontalBinding? =
            DataBindingUtil.bind<DashboardOpenAppItemHorizontalBinding?>(view)
    }
}
