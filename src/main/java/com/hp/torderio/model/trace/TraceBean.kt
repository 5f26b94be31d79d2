/*
 * Builds Room rows for behavior trace events: each secondary constructor fills a string-keyed map
 * with shared context such as device id, network type and a millisecond timestamp, then adds
 * whichever event fields are non-null. It stores the map in log and copies the current profile's
 * contact id into user_id. MapStringConverter turns log into one column.
 */
package com.hp.torderio.model.trace

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.db.converts.MapStringConverter
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.utils.NetworkUtils

@Entity
data class TraceBean(@PrimaryKey(autoGenerate = true) var tid:Int?=null) {
    @ColumnInfo
    @TypeConverters(MapStringConverter::class)
    var log: MutableMap<String, Any>? = null

    @ColumnInfo
    var user_id: String? = null

    @ColumnInfo
    var errorCount:Int?=null

    constructor(
        itemType: String?,
        itemId: String?,
        page: String?,
        behavior: BehaviorTypes?,
        attributes: Map<String, Any>?
    ) : this() {
        // A null argument just leaves its keys out of the map.
        val map = HashMap<String, Any>()
        makeDefault(map)
        itemType?.let {
            // The item type is stored twice, under item_type and EventName, and the id likewise
            // under item_id and EventId.
            map["item_type"] = it
            map["EventName"] = it
        }

        page?.let {
            map["module"] = page
        }

        itemId?.let {
            map["item_id"] = it
            map["EventId"] = it
        }

        behavior?.let {
            map["behavior"] = it.behaviorsName()
        }

        attributes?.let {
            for (item in it) {
                // Each attribute is flattened with a prefix, so color=red becomes
                // attributes.color=red.
                map["attributes.${item.key}"] = item.value
            }
        }

        val profile = BaseApplication.instance?.profile2?.contact_id
        // With no loaded profile, toString on null stores the text "null".
        this.user_id = profile.toString()

        this.log = map
    }

    /**
     * Keeps the caller's map itself, and makeDefault overwrites any user_id, source, device_id,
     * network or time keys it already holds.
     */
    constructor(mutableMap: MutableMap<String, Any>) : this() {
        makeDefault(mutableMap)
        val profile = BaseApplication.instance?.profile2?.contact_id
        this.user_id = profile.toString()
        this.log = mutableMap
    }

    constructor(itemType: String?, itemId: String?, behavior: BehaviorTypes?, attributes: String?):this(){
        val map=HashMap<String, Any>()
        makeDefaultNew(map)
        itemType?.let {
            map["item_type"]=it
        }
        itemId?.let {
            map["item_id"]=it
        }
        behavior?.let {
            map["behavior"]=it.behaviorsName()
        }
        attributes?.let {
            // Unlike the first constructor, attributes stay one unsplit string.
            map["attributes"]=it
        }
        val profile = BaseApplication.instance?.profile2?.contact_id
        this.user_id = profile.toString()

        this.log = map
    }


    /**
     * Same context as makeDefault, minus user_id and source.
     */
    private fun makeDefaultNew(map: MutableMap<String, Any>) {
        map["device_id"] = MKCSettings.deviceId
        val application = BaseApplication.getInstance()
        map["network"] = NetworkUtils.getNetworkType(application)
        map["time"] = System.currentTimeMillis()
    }

    private fun makeDefault(map: MutableMap<String, Any>) {
        val profile = BaseApplication.instance?.profile2?.contact_id
        map["user_id"] = profile.toString()
        map["source"] = AppConfig.APP_NAME
        map["device_id"] = MKCSettings.deviceId
        val application = BaseApplication.getInstance()
        val networkType = NetworkUtils.getNetworkType(application)
        map["network"] = networkType
        map["time"] = System.currentTimeMillis()
    }
}
