/*
 * Binds each string in list to a row inflated from the layout passed to the constructor. When
 * wechat_short_link is set, it appends a fixed lead-in and the link in color. Tapping either copy
 * control hands the row's visible text to clipText. The caller assigns list, wechat_short_link and
 * clipText before the rows are bound.
 */
package com.mk.module.dashboard.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hp.torderio.adapter.CommonViewHolder
import com.mk.module.dashboard.R

class ShareRecommendAdapter(val layout: Int, var type: String?, var activityName: String?) : RecyclerView.Adapter<CommonViewHolder>() {
    /**
     * The caller replaces this whole list, and getItemCount reads its size, so the adapter has to
     * be notified after a new list is assigned.
     */
    var list: List<String> = ArrayList()
    var wechat_short_link:String? = null
    /**
     * Receives the row's full displayed text, including any appended link, and does nothing by
     * default.
     */
    var clipText:(String)->Unit = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder = CommonViewHolder(LayoutInflater.from(parent.context).inflate(layout, null))

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val txtDesc = holder.view.findViewById<TextView>(R.id.txt_desc)
        val copyTV = holder.view.findViewById<View>(R.id.copyTV)
        val copyIV = holder.view.findViewById<View>(R.id.copyIV)
        val linkValidTV = holder.view.findViewById<View>(R.id.linkValidTV)
        val scroll = holder.view.findViewById<View>(R.id.scroll)
        txtDesc.text = list.get(position)
        // With a non-blank link, the row text becomes the string, then the lead-in, then the link,
        // and the link label is made visible.
        if (!wechat_short_link.isNullOrBlank()){
            linkValidTV.visibility = View.VISIBLE
            val substring : String = list.get(position)
            // An empty string lets the scroll container shrink to fit, since only the lead-in and
            // the link remain to show.
            if (substring.isNullOrEmpty()) {
                val params = scroll.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                scroll.layoutParams = params
            }
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(substring)
            spannableStringBuilder.append("点击了解更多👉")
            spannableStringBuilder.append(wechat_short_link)
            // Colors only the trailing link, because the span starts at the total length minus the
            // link length. A 20-char link colors the last 20 chars whatever the string's length.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#425BEA")), spannableStringBuilder
                    .length - wechat_short_link!!.length,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val spannedString = SpannedString(spannableStringBuilder)
            txtDesc.text = spannedString
        }
        // Copies txtDesc's current text, so the link is included whenever it was appended; copyIV
        // just forwards its tap to this listener.
        copyTV.setOnClickListener {
            clipText.invoke(txtDesc.text.toString())
        }
        copyIV.setOnClickListener {
            copyTV.performClick()
        }
    }

    override fun getItemCount(): Int = list.size
}
