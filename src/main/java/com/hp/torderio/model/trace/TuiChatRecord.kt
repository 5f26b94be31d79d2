/*
 * Room row keyed by chat id that keeps the send time of the current message.
 */
package com.hp.torderio.model.trace

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TuiChatRecord(@PrimaryKey var chatid:String) {
    /**
     *   当前消息发送时间
     */
    @ColumnInfo
    var sendTime:Long=0
}
