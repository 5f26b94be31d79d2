/*
 * Keeps a stack of TabPageLayout pages as children of a FrameLayout, and the last page child is
 * the visible top. openUrl resolves a URL and then either hands it to MKCPageDispatchManager or
 * pushes a new web page for it. goBack pops the top page, or asks the hosting fragment to close
 * when at most one page is left. Pause, resume, front and backend calls reach only the top page's
 * widget, which is found by scanning children from last to first.
 */
package com.hp.torderio.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout
import app.res.LayoutIds
import com.hp.torderio.BaseApplication
import com.hp.torderio.ui.MKCPageDispatchManager
import com.hp.torderio.ui.TabRcFragment
import com.hp.torderio.widget.TabWebPageWidget
import com.hp.torderio.widget.model.TabPageModel

class TabRootPageLayout: FrameLayout {

    var fragment: TabRcFragment? = null
    var oldUrl: String? = null
    /**
     * Holds the last accepted resolved URL and its time: the same URL at 0 ms and again at 600 ms
     * drops the second call, while a call at 1200 ms goes through.
     */
    var lastUrl = ""
    var lastUrlTimestamp:Long = System.currentTimeMillis()
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @Synchronized
    fun addPage(item: TabPageLayout){
        // Pages without params fill the root, so the top page covers those below.
        if (item.layoutParams == null) {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            item.layoutParams = params
        }
        addView(item)

    }

    fun goBack(){
        val stack = getStack()
        if(stack.size() <= 1){
            fragment?.closeFragment(null)
            return
        }
        // Key size-1 is the top child when every child is a page; the pop is posted so it runs
        // later on the UI thread.
        val topPage = stack[stack.size() - 1]
        topPage.post {
            popTopPage(topPage)
        }
    }

    /**
     * The leaving page goes to the backend before removal, then the newly exposed page is brought
     * to the front.
     */
    private fun popTopPage(currentTopPage: TabPageLayout){
        currentTopPage.widget?.setBackend()
        removePage(currentTopPage)
        val stack = getStack()
        if(stack.size() > 0){
            stack[stack.size() - 1]?.widget?.onFront()
        }
    }

    private fun initWebView(widget: TabWebPageWidget){
        widget.initView()
    }

    fun openUrl(url:String) {
        val pageUrl = BaseApplication.getInstance().resolveString(url)
        if(lastUrl == pageUrl && System.currentTimeMillis() - lastUrlTimestamp < 1000){
            return
        }
        lastUrl = pageUrl!!
        lastUrlTimestamp = System.currentTimeMillis()
        val param = MKCPageDispatchManager.getParam(Uri.parse(pageUrl))
        // Pages flagged outside_tabbar=true bypass this stack and go to
        // MKCPageDispatchManager.dealNav.
        if(param["outside_tabbar"] == "true"){
            MKCPageDispatchManager.dealNav(pageUrl)
            return
        }
        fragment?.apply {
            val layoutId = LayoutIds.tab_web_page
            val model = TabPageModel(layoutId,param)
            val webWidget = TabWebPageWidget(this@TabRootPageLayout.context,model,this)
            // Posted so initView runs after addPage below has attached the page view.
            post{
                initWebView(webWidget)
            }
            addPage(webWidget.tabPageView)
        }
    }


    @Synchronized
    fun getStack(): SparseArray<TabPageLayout> {
        // Keys are child positions, so non-page children leave gaps in the keys and are not
        // counted by size().
        val ret = SparseArray<TabPageLayout>()
        val count = childCount
        for (i in 0 until count){
            val view = getChildAt(i)
            if(view !is TabPageLayout){
                continue
            }
            ret[i] = view
        }
        return ret
    }

    @Synchronized
    fun notifyTopPageFront() {
        // Stops at the first page found from the top, so only the top page's widget is notified.
        var i = childCount - 1
        while (i >= 0) {
            val page = getChildAt(i) as? TabPageLayout
            if (page != null) {
                val widget = page.widget
                widget?.onFront()
                break
            }
            i--
        }
    }

    @Synchronized
    fun pauseTopPage(){
        var i = childCount - 1
        while (i >= 0) {
            val page = getChildAt(i) as? TabPageLayout
            if(page != null){
                val widget = page.widget
                widget?.onPause()
                break
            }
            i--
        }
    }

    @Synchronized
    fun resumeTopPage(){
        var i = childCount - 1
        while (i >= 0) {
            val page = getChildAt(i) as? TabPageLayout
            if(page != null){
                val widget = page.widget
                widget?.onResume()
                break
            }
            i--
        }
    }

    @Synchronized
    fun removePage(tabPageLayout: TabPageLayout) {
        removeView(tabPageLayout)
    }

    @Synchronized
    fun setTopPageBackend() {
        var i = childCount - 1
        while (i >= 0) {
            val page = getChildAt(i) as? TabPageLayout
            if (page != null) {
                val widget = page.widget
                widget?.setBackend()
                break
            }
            i--
        }

    }
}
