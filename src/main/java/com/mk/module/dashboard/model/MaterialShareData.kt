/*
 * Keeps per-id share counts in one shared value stored under category "oomini" and key
 * "materialData". That value is a map from a material id or product sku to a map holding
 * "shareCount". Reads go through getData, and writes replace the whole map through saveData.
 * addItem increments one count and posts MaterialShareDataUpdateEvent on FlowBus, and getItem
 * reads one count. setRemoteData merges server counts without posting any event.
 */
package com.mk.module.dashboard.model

import com.hp.torderio.event.MaterialShareDataUpdateEvent
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse
import com.hp.torderio.service.ShareValueService
import com.quaravex.flowbus.FlowBus

object MaterialShareData {

    private fun getData(): Map<*, *> {
        val data = mapOf(
            "category" to "oomini",
            "key" to "materialData"
        )
        val result = ShareValueService.getInstance().getSharedValue(data)
        // A missing result, or a value that is not a map, reads as an empty map, so callers never
        // see null.
        return (result?.get("value") as? Map<*, *>) ?: mutableMapOf<Any?,Any?>()
    }
    private fun saveData(map: Map<*, *> ) {
        val data = mapOf(
            "category" to "oomini",
            "key" to "materialData",
            "value" to map
        )
        ShareValueService.getInstance().setSharedValue(data)
    }
    fun addItem(id: String) {
        val data = getData()
        // Ids with no stored count start from 0, so a first share stores 1.
        var count = (data[id] as? Map<*, *>)?.get("shareCount")?.toString()?.toIntOrNull() ?: 0
        count += 1
        val map = data.toMutableMap()
        map[id] = mapOf("shareCount" to count)
        saveData(map)
        // 发送事件
        FlowBus.post(MaterialShareDataUpdateEvent())
    }
    fun getItem(id: String): Int {
        val data = getData()
        val itemMap = data[id] as? Map<*, *>
        // A missing id, or a count that does not parse as an Int, reads as 0.
        return itemMap?.get("shareCount")?.toString()?.toIntOrNull() ?: 0
    }
    fun setRemoteData(itemList: ArrayList<DashBoardMaterialResponse.MaterialChildBean>?) {
        // A null or empty list returns at once, so storage is left untouched.
        if (itemList.isNullOrEmpty()) {
            return
        }
        val map = getData().toMutableMap()
        for (item in itemList) {
            val itemData = getData()
            val count = (itemData[item.id] as? Map<*, *>)?.get("shareCount")?.toString()?.toIntOrNull() ?: 0
            // Remote counts only raise stored ones. For example, stored 5 and remote 3 keep 5,
            // while stored 2 and remote 3 store 3.
            if (count < item.material_share_count) {
                map[item.id] = mapOf("shareCount" to item.material_share_count)
            }
            // Null products are treated as an empty list, and each product's count is stored under
            // its sku with the same raise-only rule.
            for (product in item.products ?: mutableListOf<DashBoardMaterialResponse.ProductBean>()) {
                val productData = getData()
                val productCount = (productData[product.sku] as? Map<*, *>)?.get("shareCount")?.toString()?.toIntOrNull() ?: 0
                if (productCount < product.material_share_count) {
                    map[product.sku] = mapOf("shareCount" to product.material_share_count)
                }
            }
        }
        saveData(map)
    }
}
