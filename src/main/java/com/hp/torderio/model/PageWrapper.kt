/*
 * One page of a paged list with its counts, and whether later pages remain.
 */
package com.hp.torderio.model

data class PageWrapper<T : Any>(
    val listMessageItemList: List<T>,
    val total: Long,
    val pages: Long,
    val pageNum: Long,
    val pageSize: Long
) {

    /**
     * 是否还有更多的可以供加载的了
     */
    val hasMore: Boolean
        get() {
            //已经累计的页数（包括当前页）
            val totalReceivedPages = pageNum
            // For example, pageNum 3 of pages 5 gives true, and 5 of 5 gives false.
            return totalReceivedPages < pages
        }
}
