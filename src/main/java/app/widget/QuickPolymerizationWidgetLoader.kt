/*
 * Requests quick-polymerization dashboard data through the shared request helper, scoped to the
 * given lifecycle owner, and hands the result to one registered callback. The callback is read
 * only when the result arrives, so if none is set by then, the result is dropped. On error, the
 * callback receives a default QuickPolymerizationResponse instead of nothing.
 */
package app.widget

import androidx.lifecycle.LifecycleOwner
import com.hp.torderio.model.user.QuickPolymerizationResponse
import com.hp.torderio.net.DashboardApi2
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request

class QuickPolymerizationWidgetLoader {

    fun loadWidgetData(owner: LifecycleOwner) {
        request(DashboardApi2.fetchQuickPolymerization(), object : CObserver<QuickPolymerizationResponse>() {
            override fun onNext(response: QuickPolymerizationResponse) {
                try {
                    widgetCallback?.getWidgetData(response)
                } catch (e: Exception) {
                    // An exception from the callback is only printed, so it does not reach the
                    // observer.
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                widgetCallback?.getWidgetData(QuickPolymerizationResponse())
            }
        }, owner)
    }

    /**
     * Holds a single callback, so each call to setWidgetCallback replaces the previous one.
     */
    private var widgetCallback:QuickPolymerizationWidgetCallback? = null

    fun setWidgetCallback(callback: QuickPolymerizationWidgetCallback){
        this.widgetCallback = callback
    }

    interface QuickPolymerizationWidgetCallback {
        fun getWidgetData(response: QuickPolymerizationResponse)
    }
}
