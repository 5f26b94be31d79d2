/*
 * Holds one message record and turns its createdAt text into display strings. Both formatters
 * parse createdAt with the "yyyy-MM-dd HH:mm:ss" pattern and reformat it. They return an empty
 * string when createdAt is null or blank or when parsing fails.
 */
package com.hp.torderio.model.message

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

data class Message(
    val id: String?,  // 消息唯一标识
    val messageType: String?,// 消息分类
    val buttonTitle: String?,// 推广按钮文字
    val title: String?,
    val uniqueAppId: String?,
    val subTitle: String?,
    val payload: Any?, // 消息内容，动态不同类型 数据结构
    val createdAt: String?,
    val readAt: String?,
    val isRead: Boolean,
    val coverImageUrl: String?,// 封面图
    val videoUrl: String?,// 封面视频
    val targetUrl: String?,// 详情跳转url
    val targetAppParameters: TargetAppParameters?,// APP上跳转采取的参数
    val args: MessageArgs?,
    // 自定义本地字段
    var localDateKey : String?
    ) {

    @SuppressLint("SimpleDateFormat")
    fun getCreateAtStr(): String{
        if(createdAt.isNullOrBlank()){
            return ""
        }
        return try {
            // A new formatter is built on each call, so calls share no formatter state.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = df.parse(createdAt)
            val fs = SimpleDateFormat("HH:mm:ss")
            // Keeps only the time of day, zero-padded, so 9:05:07 becomes "09:05:07".
            fs.format(date)
        }catch (e: Throwable){
            // Any parse or format failure is caught here, its stack trace printed, and ""
            // returned.
            e.printStackTrace()
            ""
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateStr(): String{
        if(createdAt.isNullOrBlank()){
            return ""
        }
        return try {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = df.parse(createdAt)
            // Month and day are zero-padded to two digits between the 年, 月 and 日 characters.
            val fs = SimpleDateFormat("yyyy年MM月dd日")
            fs.format(date)
        }catch (e: Throwable){
            e.printStackTrace()
            ""
        }
    }

}
