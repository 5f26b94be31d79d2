/*
 * Fills a grid of personal-menu cells from a list of label strings, each cell showing an icon
 * above its label and running an action when tapped. Callers fill the list returned by getStrList.
 * getView inflates a new cell or reuses an old one, keeps its ViewHolder in the view tag and
 * passes the label to ViewHolder.fillData. fillData compares the label with seven string
 * resources, and the matching branch sets the top icon, the text and a click action. That action
 * opens a fixed deep link, opens a URL read from the application properties, shows the
 * account-settings view or calls the application's initServices.
 */
package com.mk.module.dashboard.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.hp.torderio.BaseApplication
import com.hp.torderio.ui.BootstrapActivity
import com.hp.torderio.utils.NavigationHelper
import com.mk.module.dashboard.R

/**
 * The activity supplies the inflater for new cells and the resources used to match labels and load
 * icons. When it is null, no label can match, so fillData sets no content on the cell.
 */
class PersonalGridAdapter(private val context: FragmentActivity?) : BaseAdapter() {
    /**
     * Starts empty and is filled only through the reference that getStrList returns, so getCount
     * is 0 until a caller adds labels.
     */
    private val strList: ArrayList<String>? = ArrayList()
    var mContext: FragmentActivity? = context

    override fun getCount(): Int {
        return strList?.size ?: 0
    }

    /**
     * Returns the label at position i. An index outside 0 until getCount throws from ArrayList.get
     * instead of returning null.
     */
    override fun getItem(i: Int): Any? {
        return strList?.get(i)
    }

    /**
     * The position itself serves as the id, so an id follows the slot and not the label when the
     * list is reordered.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }


    /**
     * Hands out the live list, not a copy. As with any BaseAdapter, changes made through it appear
     * only after notifyDataSetChanged is called.
     */
    fun getStrList(): ArrayList<String>? {
        return strList
    }

    /**
     * A null view means a fresh inflate with its ViewHolder stored as the plain tag. A recycled
     * view must already carry a ViewHolder tag, or the cast throws.
     */
    override fun getView(i: Int, view: View?, group: ViewGroup?): View {
        val vh: ViewHolder
        val convertView: View
        if (view == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_grid_item, null)
            vh = ViewHolder(convertView)
            convertView.tag = vh
        } else {
            convertView = view
            vh = view.tag as ViewHolder
        }
        val item = strList?.get(i)
        // A second, keyed tag stores the position under the layout id, separate from the
        // ViewHolder held in the plain tag.
        convertView.setTag(R.layout.personal_grid_item, i)
        if (item != null) {
            vh.fillData(convertView, item)
        }
        return convertView
    }


    /**
     * tv is assigned only when a view is passed in, and getView always passes its non-null cell,
     * so fillData can use tv without a lateinit failure.
     */
    inner class ViewHolder(view: View?) {
        lateinit var tv: TextView

        init {
            if (view != null) {
                tv = view.findViewById(R.id.tv_agreement) as TextView
            }
        }

        /**
         * The seven checks are separate ifs, not else-ifs, so each comparison runs for every
         * label. For example, a label equal to the my_bank_card string runs only the fourth block,
         * which sets the my_bank icon and the bankCard deep link. A label that matches none leaves
         * the cell's previous icon, text and listener in place.
         */
        fun fillData(view: View?, item: String) {
            if (view == null)
                return
            if (item == context?.resources?.getText(R.string.direct_seller_agreement)) {
                val drawableTop = context?.resources?.getDrawable(R.mipmap.personal_agreement)
                // setCompoundDrawables draws the icon inside its current bounds, so the bounds are
                // set to its minimum size first. Without this step the icon keeps empty bounds and
                // does not appear.
                drawableTop?.setBounds(
                    0,
                    0,
                    drawableTop.minimumWidth,
                    drawableTop.minimumHeight
                )
                tv.setCompoundDrawables(null, drawableTop, null, null)
                tv.text = context?.resources?.getText(R.string.direct_seller_agreement)
                tv.setOnClickListener {
                    NavigationHelper.openDeepLink(
                        "mk:///Intouch?appId=ApplyBC&pageId=directSellerCertificate"
                    )
                }

            }
            if (item == context?.resources?.getText(R.string.my_contract)) {
                val drawableTop = context?.resources?.getDrawable(R.mipmap.personal_contract)
                drawableTop?.setBounds(
                    0,
                    0,
                    drawableTop.minimumWidth,
                    drawableTop.minimumHeight
                )
                tv.setCompoundDrawables(null, drawableTop, null, null)
                tv.text = context?.resources?.getText(R.string.my_contract)
                tv.setOnClickListener {
                    // The URL is read from the application properties at tap time, not when the
                    // cell is filled, so it reflects the properties' value at the moment of the
                    // click.
                    val url = BaseApplication.getInstance().properties.electronicAgreement
                    NavigationHelper.openDeepLink(url)
                }

            }
            if (item == context?.resources?.getText(R.string.my_studio)) {
                val drawableTop = context?.resources?.getDrawable(R.mipmap.my_work)
                drawableTop?.setBounds(
                    0,
                    0,
                    drawableTop.minimumWidth,
                    drawableTop.minimumHeight
                )
                tv.setCompoundDrawables(null, drawableTop, null, null)
                tv.text = context?.resources?.getText(R.string.my_studio)
                tv.setOnClickListener {
                    NavigationHelper.openDeepLink("mk:///Intouch?appId=WorkShopMobility")
                }

            }
            if (item == context?.resources?.getText(R.string.my_bank_card)) {
                val drawableTop = context?.resources?.getDrawable(R.mipmap.my_bank)
                drawableTop?.setBounds(
                    0,
                    0,
                    drawableTop.minimumWidth,
                    drawableTop.minimumHeight
                )
                tv.setCompoundDrawables(null, drawableTop, null, null)
                tv.text = context?.resources?.getText(R.string.my_bank_card)
                tv.setOnClickListener {
                    NavigationHelper.openDeepLink(
                        "mk:///Intouch?appId=ApplyBC&pageId=bankCard"
                    )
                }

            }
            if (item == context?.resources?.getText(R.string.account_settings)) {
                val drawableTop = context?.resources?.getDrawable(R.mipmap.personal_settings)
                drawableTop?.setBounds(
                    0,
                    0,
                    drawableTop.minimumWidth,
                    drawableTop.minimumHeight
                )
                tv.setCompoundDrawables(null, drawableTop, null, null)
                tv.text = context?.resources?.getText(R.string.account_settings)
                tv.setOnClickListener {
                    // The settings view opens only when the label view's own context is a
                    // BootstrapActivity. Under any other host the tap does nothing.
                    if (tv.context is BootstrapActivity) {
                        (tv.context as BootstrapActivity).showAccountSettingsView()
                    }
                }

            }
            if (item == context?.resources?.getText(R.string.check_in_qr_code)) {
                val drawableTop = context?.resources?.getDrawable(R.mipmap.personal_check_code)
                drawableTop?.setBounds(
                    0,
                    0,
                    drawableTop.minimumWidth,
                    drawableTop.minimumHeight
                )
                tv.setCompoundDrawables(null, drawableTop, null, null)
                tv.text = context?.resources?.getText(R.string.check_in_qr_code)
                tv.setOnClickListener {
                    // Passes the adapter's activity, which may be null, to the application's
                    // initServices.
                    BaseApplication.getInstance().initServices(context)
                }
            }
            if (item == context?.resources?.getText(R.string.my_case)) {
                val drawableTop = context?.resources?.getDrawable(R.mipmap.personal_my_case)
                drawableTop?.setBounds(
                    0,
                    0,
                    drawableTop.minimumWidth,
                    drawableTop.minimumHeight
                )
                tv.setCompoundDrawables(null, drawableTop, null, null)
                tv.text = context?.resources?.getText(R.string.my_case)
                tv.setOnClickListener {
                    // As with the contract cell, this URL is read from the application properties
                    // on each tap.
                    val url = BaseApplication.getInstance().properties.myCase
                    NavigationHelper.openDeepLink(url)
                }
            }
        }
    }
}
