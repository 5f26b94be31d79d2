/*
 * Gives a do-nothing BasePage: it keeps only a page id in memory, returns fixed defaults for the
 * other queries, and leaves every lifecycle hook empty for subclasses to override.
 */
package com.hp.torderio.ui

open class BasePageWidget : BasePage {
    var pId = ""

    override fun setPageId(pageId: String) {
        pId = pageId
    }

    override fun getPageId(): String {
        return pId
    }

    override fun getFragmentUUID(): String = ""

    override fun canResume(): Boolean = true

    override fun getStackFlag(): String = ""

    override fun onFront() {

    }

    override fun setBackend() {

    }

    open fun onResume() {

    }

    open fun onPause() {

    }

    open fun initView() {

    }

    open fun closeView(closeVO: Any?) {

    }
}
