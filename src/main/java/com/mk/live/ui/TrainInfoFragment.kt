/*
 * Shows a swipeable gallery of images passed as one comma-separated "images" argument. A save
 * button navigates to a native route carrying the same list, and a back button closes the page.
 * The inflated root and its binding are cached on the instance and reused when the view is created
 * again, after being detached from any old parent. ViewPagerAdapter turns the string into one
 * ImageView page per entry.
 */
package com.mk.live.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources.AttrIds
import com.hp.torderio.BaseApplication
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.hp.torderio.utils.GlideUtil
import com.mk.live.R
import com.mk.live.databinding.FragmentTrainInfoBinding
import java.net.URLEncoder

class TrainInfoFragment() : BaseNativeFragment() {
    var container: View? = null
    var mContext: Context? = null
    var mBinding: FragmentTrainInfoBinding? = null
    override fun setPageId(pageId: String?) {
    }

    override fun getPageId(): String {
        return "transinfo"
    }

    override fun setBackend() {
    }

    override fun canResume(): Boolean {
        return true
    }

    override fun onFront() {
    }


    /**
     * callFront(this) runs before the transaction removes this fragment; an exception from either
     * step is printed and swallowed.
     */
    override fun closeFragment() {
        try {
            val activity: Context? = getContext()
            if (activity != null) {
                if (activity is FragmentActivity) {
                    val fragmentManager: FragmentManager = activity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        AttrIds.enterAnim,
                        AttrIds.exitAnim
                    )
                    callFront(this)
                    transaction.remove(this)
                    transaction.commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View? {
        mContext = inflater.getContext()
        if (this.container == null) {
            this.container = LayoutInflater.from(mContext).inflate(
                R.layout.fragment_train_info,
                container, false
            )
            mBinding = DataBindingUtil.bind(this.container!!)
        } else if ((this.container?.parent) != null) {
            val parent: ViewGroup = this.container?.parent as ViewGroup
            parent.removeView(this.container)
        }

        var bundle = arguments
        if (bundle != null) {
            val info = bundle.getString("images")
            info?.let {
                mBinding?.run {
                    refreshContent?.adapter = ViewPagerAdapter(info)
                    toSave?.setOnClickListener {
                        // Encoding keeps the whole list as one query value, so "a.jpg,b.jpg" is
                        // sent as a.jpg%2Cb.jpg.
                        val route = "mk:///Native?module=liveshow_trainsave&images="+ URLEncoder.encode(info)
                        BaseApplication.getInstance().navigateTo(route)
                    }

                }
            }
        }
        // The back button is wired on every call, even when no images argument was given.
        mBinding?.run {
            btnBack?.setOnClickListener(object : View.OnClickListener {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                override fun onClick(v: View?) {
                    closeFragment()
                }

            })
        }

        return this.container
    }


    class ViewPagerAdapter(var info: String) : PagerAdapter() {
        /**
         * One entry per comma-separated segment, so "a,b,c" gives three pages; getCount and
         * instantiateItem both read this list.
         */
        var images: List<String>

        init {
            images = info.split(",")
        }

        override fun getCount(): Int {
            return images.size
        }

        fun getItem(i: Int): String {
            return images[i]
        }

        /**
         * instantiateItem returns the ImageView itself as the page key, so an identity check
         * matches each page to its view, and destroyItem can remove that view directly.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View?)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            GlideUtil.loadImageWithSize(container.context, imageView, images[position], 0, 0, -1, true)
            container.addView(imageView, ViewPager.LayoutParams())
            return imageView
        }
    }
}
