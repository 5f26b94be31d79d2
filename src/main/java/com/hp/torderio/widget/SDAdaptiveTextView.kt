/*
 * A TextView that wraps its text by inserting line breaks at measured widths, then colors it in
 * two parts. setAdaptiveText stores the raw text. adaptiveText breaks each line where the summed
 * paint widths of its characters pass the view's inner width. changeTextColor splits the result
 * before a "《" or "<" marker, giving the part before it one color and the rest another, both at 12
 * dp.
 */
package com.hp.torderio.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class SDAdaptiveTextView : TextView {

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    //自适应换行
    private fun adaptiveText(view: TextView): String {
        val content = view.text.toString()
        val p = view.paint // 得到画笔对象
        // This uses the current laid-out width, so the result fits only once the view has been
        // measured. At width 0, every character ends up on its own line.
        val width =
            (view.width - view.paddingLeft - view.paddingRight).toFloat() // 得到要显示的宽度
        // Carriage returns are removed, and the text is split on newlines. The lines are joined
        // again with their newlines, so the original line breaks are kept.
        val contents = content.replace("\r".toRegex(), "").split("\n").toTypedArray() // 先按照换行分割字符串
        val sb = StringBuilder()
        for ((index, con) in contents.withIndex()) {
            if (index > 0) sb.append("\n")
            if (p.measureText(con) <= width) {
                sb.append(con)
            } else { // 如果整行宽度超过控件可用宽度，则按字符测量,超过可用宽度则将字符回车换行
                // Example: with an inner width of 100 and characters 30 wide, the first three sum
                // to 90 and are kept. The fourth reaches 120, so a newline is added and that
                // character is measured again from 0 on the next line.
                var temp = 0f // 这个参数用于累加行宽度
                var i = 0
                while (i != con.length) {
                    val ch = con[i]
                    val charW = p.measureText(ch.toString()) // 测量每个字符的宽度
                    temp += charW
                    // 行首字符即使超宽也直接放入，避免反复换行
                    if (temp <= width || temp == charW) {
                        sb.append(ch)
                    } else {
                        sb.append("\n")
                        temp = 0f
                        i-- // 这里不减1，会少一个字符
                    }
                    i++
                }
            }
        }
        return sb.toString()
    }

    private fun changeTextColor(): SpannableStringBuilder {
        val text = adaptiveText(this)
        var left = ""

        var middle = text

        if (text.contains("《")) {
            left = text.substring(0, text.indexOf("《"))
            middle = text.substring(text.indexOf("《"))
        }

        // This is checked after "《", so when both markers appear, the split falls at the first "<"
        // even if a "《" comes earlier.
        if (text.contains("<")) {
            left = text.substring(0, text.indexOf("<"))
            middle = text.substring(text.indexOf("<"))
        }
        // With neither marker, left stays empty and every character takes the second color.
        val builder = SpannableStringBuilder(left)

        var colorSpan = ForegroundColorSpan(Color.parseColor("#000000"))
        builder.setSpan(colorSpan, 0, left.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val sizeSpan = AbsoluteSizeSpan(12, true)
        builder.setSpan(sizeSpan, 0, left.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        builder.append(middle)
        colorSpan = ForegroundColorSpan(Color.parseColor("#D00070"))
        builder.setSpan(colorSpan, left.length, builder.length , Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val sizeSpan1 = AbsoluteSizeSpan(12, true)
        builder.setSpan(sizeSpan1, left.length, builder.length  , Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun setAdaptiveText(text: String?) {
        // The raw text is set first because adaptiveText reads it back from the view before the
        // styled version replaces it. A null leaves the view empty.
        this.text = text
        this.text = changeTextColor()
    }
}
