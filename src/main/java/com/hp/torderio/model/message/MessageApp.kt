/*
 * Holds one message app entry with its read, total and unread counts and turns createdAt into a
 * relative label. getCreateAtStr parses createdAt and compares its calendar day with today and
 * yesterday. It picks "今天" plus the time, "昨天", or month and day. unReadCount is a var, so it can
 * change after construction.
 */
package com.hp.torderio.model.message

import java.text.SimpleDateFormat
import java.util.Calendar

data class MessageApp(
    val id : Long?,
    val name : String?,
    val uniqueId : String?,
    val allowToAll : Boolean,
    val allowCoverImage : Boolean,
    val allowVideo : Boolean,
    val logoUrl : String?,
    val targetUrl : String?,
    val targetAppParameters: TargetAppParameters?, // APP上跳转采取的参数
    val messageId: Long,//消息唯一标识
    val createdAt: String?,
    val readAt : String?,
    val readCount : Long,
    val totalCount : Long,
    var unReadCount : Long,
    val title: String?,
    val subTitle : String?
){

    fun getCreateAtStr(): String {
        if (createdAt.isNullOrBlank()) {
            return ""
        }
        // If parsing fails, createdCalendar keeps the current time, so the label falls into the
        // today branch and shows the time now.
        val createdCalendar = Calendar.getInstance()
        try {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = df.parse(createdAt)
            // A null parse result throws on !!, and the catch below handles it like a parse error.
            createdCalendar.timeInMillis = date!!.time
        }catch (e: Throwable){
            e.printStackTrace()
        }

        val nowCalendar = Calendar.getInstance()
        // 0 means the same calendar day, 1 means the day before (also across a new year), and
        // anything else falls to month and day.
        val dayBefore = (nowCalendar.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        // indexOfFirst gives -1 when neither day matches, and -1 goes to the else branch. For
        // example, a time of 23:10 on yesterday's date matches index 1 and gives "昨天".
        val diff = listOf(nowCalendar, dayBefore).indexOfFirst { it[Calendar.YEAR] == createdCalendar[Calendar.YEAR] && it[Calendar.DAY_OF_YEAR] == createdCalendar[Calendar.DAY_OF_YEAR] }
        val endDate = when(diff){
            0 -> {
                // The hour is not padded and the minute is, so 9:05 gives "今天9:05".
                val h = createdCalendar[Calendar.HOUR_OF_DAY]
                val m = createdCalendar[Calendar.MINUTE]
                "今天${h}:" + (if (m < 10) "0$m" else m.toString())

            }
            1 -> {
                "昨天"
            }
            else -> {
                // Calendar.MONTH counts from zero, so month index 2 with day 7 gives "3月7日".
                val m = createdCalendar[Calendar.MONTH] + 1
                val d = createdCalendar[Calendar.DATE]
                "${m}月${d}日"
            }
        }
        return endDate
    }

}
