package app.widget

import com.hp.torderio.model.user.ToDoResponse
import com.hp.torderio.net.DashboardApi2
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request

class ToDoWidgetLoader {

    fun loadToDoWidgetData() {
        request(DashboardApi2.fetchTodoData(), object : CObserver<ToDoResponse>(){
            override fun onNext(response: ToDoResponse) {
                try {
                    toDoCallback?.getToDoWidgetData(response)
                } catch (e: Exception) {
                    // The callback's exceptions are printed rather than rethrown into the
                    // observer.
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                toDoCallback?.getToDoWidgetData(ToDoResponse())
            }
        })
    }

    /**
     * Stays null until setToDoCallback is called, and each later call overwrites it.
     */
    private var toDoCallback: ToDoWidgetCallback? = null

    fun setToDoCallback(callback: ToDoWidgetCallback){
        this.toDoCallback = callback
    }

    interface ToDoWidgetCallback {
        fun getToDoWidgetData(response: ToDoResponse)
    }
}
