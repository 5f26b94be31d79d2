package com.hp.torderio.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import app.widget.ToDoWidgetLoader

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.BindingIds
import com.hp.torderio.DrawableResIds
import com.hp.torderio.StringResIds
import com.hp.torderio.ViewResIds
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.extension.stringOf as getResString
import com.hp.torderio.model.user.ToDoResponse
import com.hp.torderio.ui.activity.TrampolineActivity

class TodoWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Runs both for system-scheduled updates and for the broadcast sent by update(), so every
        // refresh goes through the same path.
        updateView(context, appWidgetManager, appWidgetIds)
    }

    companion object {
        /**
         * One loader is shared by all widget ids and all update calls for the life of the process;
         * updateView creates it lazily on first use.
         */
        private var toDoViewModel: ToDoWidgetLoader? = null

        /**
         * 更新数据
         */
        fun update() {
            val context = BaseApplication.instance
            val manager = AppWidgetManager.getInstance(context)
            // These are the ids of every placed instance. When none are placed,
            // AppWidgetProvider's receiver does not call onUpdate, so the broadcast draws nothing.
            val ids = manager.getAppWidgetIds(ComponentName(context, TodoWidgetProvider::class.java))
            val intentBrocast = Intent(context, TodoWidgetProvider::class.java)
            intentBrocast.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intentBrocast.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            // The provider is refreshed through its own receiver rather than drawn directly, so
            // the login check and data request in updateView still run.
            context.sendBroadcast(intentBrocast)
        }

        /**
         * 获取数据并更新app widget, 先判断是否登陆
         */
        fun updateView(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray
        ) {
            // 初始化
            if (toDoViewModel == null) {
                toDoViewModel = ToDoWidgetLoader()
            }

            if (AppConfig.tokenManager.isLoggedIn()) {
                // 设置回调
                toDoViewModel!!.setToDoCallback(object : ToDoWidgetLoader.ToDoWidgetCallback {
                    override fun getToDoWidgetData(t: ToDoResponse) {
                        "Widget data callback received: ${t.todayTodo}"
                        // 收到数据更新widget
                        updateView(context, appWidgetManager, appWidgetIds, t)
                    }
                })
                // 请求数据
                toDoViewModel!!.loadToDoWidgetData()
            } else {
                // 未登录
                updateView(context, appWidgetManager, appWidgetIds, ToDoResponse())
            }
        }

        /**
         * 更新 app widget
         */
        fun updateView(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray,
            result: ToDoResponse,
        ) {

            // 逐个更新所有 appWidgetIds
            for (appWidgetId in appWidgetIds) {
                // A new RemoteViews is built for each id, so any view not set below keeps its
                // layout default. For example, a status of 3 with a non-empty monthDay sets
                // neither the list container nor the hint text.
                val views = RemoteViews(context.packageName, BindingIds.todoWidgetLayout)
                views.setTextViewText(ViewResIds.monthDayText, result.monthDay)
                views.setViewVisibility(
                    ViewResIds.monthDayText,
                    if (result.monthDay == null || result.monthDay!!.isEmpty()) View.GONE else View.VISIBLE
                )
                views.setViewVisibility(
                    ViewResIds.monthDayLabel,
                    if (result.monthDay == null || result.monthDay!!.isEmpty()) View.GONE else View.VISIBLE
                )
                views.setTextViewText(ViewResIds.weekDayText, result.weekDay)
                views.setViewVisibility(
                    ViewResIds.weekDayText,
                    if (result.weekDay == null || result.weekDay!!.isEmpty()) View.GONE else View.VISIBLE
                )
                // The text is the string-resource prefix followed by todayTodo. It is hidden when
                // todayTodo is null, empty or exactly "0/0", so a counter with nothing in it is
                // never shown.
                views.setTextViewText(ViewResIds.todayTodoText, "${getResString(StringResIds.todayTodoPrefix)}${result.todayTodo}")
                views.setViewVisibility(
                    ViewResIds.todayTodoText,
                    if (result.todayTodo == null || result.todayTodo!!.isEmpty() || result.todayTodo == "0/0") View.GONE else View.VISIBLE
                )

                // An empty or missing monthDay takes priority over todayTodoStatus. Such a
                // response always shows the empty-date hint, whatever its status.
                if (result.monthDay == null || result.monthDay!!.isEmpty()) {
                    views.setViewVisibility(ViewResIds.todoListContainer, View.GONE)
                    views.setViewVisibility(ViewResIds.statusHintText, View.VISIBLE)
                    views.setTextViewText(
                        ViewResIds.statusHintText,
                        getResString(StringResIds.emptyDateHint)
                    )
                    // The icon is placed in the top slot, above the hint text; a 0 in a slot means
                    // no drawable there.
                    views.setTextViewCompoundDrawables(
                        ViewResIds.statusHintText,
                        0,
                        DrawableResIds.emptyDateIcon,
                        0,
                        0
                    )
                } else if (result.todayTodoStatus == 0) {
                    views.setViewVisibility(ViewResIds.todoListContainer, View.GONE)
                    views.setViewVisibility(ViewResIds.statusHintText, View.VISIBLE)
                    views.setTextViewText(
                        ViewResIds.statusHintText,
                        getResString(StringResIds.todoStatusZeroHint)
                    )
                    views.setTextViewCompoundDrawables(
                        ViewResIds.statusHintText,
                        0,
                        DrawableResIds.todoStatusZeroIcon,
                        0,
                        0
                    )
                } else if (result.todayTodoStatus == 1) {
                    views.setViewVisibility(ViewResIds.todoListContainer, View.VISIBLE)
                    views.setViewVisibility(ViewResIds.statusHintText, View.GONE)

                    // 默认数组
                    val todayTodoList = result.todayTodoList ?: arrayListOf()

                    val todayTodoLayouts = listOf(ViewResIds.todoItemLayout1, ViewResIds.todoItemLayout2, ViewResIds.todoItemLayout3)
                    val todayTodoTvTitles =
                        listOf(ViewResIds.todoItemTitle1, ViewResIds.todoItemTitle2, ViewResIds.todoItemTitle3)
                    val todayTodoIvTitles =
                        listOf(ViewResIds.todoItemCover1, ViewResIds.todoItemCover2, ViewResIds.todoItemCover3)
                    val todayTodoTvNums = listOf(ViewResIds.todoItemCount1, ViewResIds.todoItemCount2, ViewResIds.todoItemCount3)

                    // The layout has exactly three item slots. Items past index 2 are not shown,
                    // and a list of two hides the third slot.
                    for (i in 0 until 3) {
                        // 尝试获取元素，如果不存在则为null
                        val element = todayTodoList.getOrNull(i)

                        views.setViewVisibility(
                            todayTodoLayouts[i],
                            if (element == null) View.GONE else View.VISIBLE
                        )

                        element?.apply {
                            views.setTextViewText(todayTodoTvTitles[i], title)
                            // Counts are capped for display: 150 shows as "99+", 42 as "42", and a
                            // count of 0 hides the badge.
                            views.setTextViewText(
                                todayTodoTvNums[i],
                                if (todoCount > 99) "99+" else todoCount.toString()
                            )
                            views.setViewVisibility(
                                todayTodoTvNums[i],
                                if (todoCount == 0) View.GONE else View.VISIBLE
                            )
                            // The target holds this RemoteViews and widget id and calls the widget
                            // manager itself when the bitmap is ready. That can happen after
                            // updateAppWidget below has already pushed the text.
                            val target = AppWidgetTarget(
                                context,
                                todayTodoIvTitles[i], views, appWidgetId
                            )
                            Glide.with(context.applicationContext)
                                .asBitmap()
                                .load(coverImageUrl)
                                .into(target)
                        }
                    }
                } else if (result.todayTodoStatus == 2) {
                    views.setViewVisibility(ViewResIds.todoListContainer, View.GONE)
                    views.setViewVisibility(ViewResIds.statusHintText, View.VISIBLE)
                    views.setTextViewText(
                        ViewResIds.statusHintText,
                        getResString(StringResIds.todoStatusTwoHint)
                    )
                    views.setTextViewCompoundDrawables(
                        ViewResIds.statusHintText,
                        0,
                        DrawableResIds.todoStatusTwoIcon,
                        0,
                        0
                    )
                }

                // 加号
                val intentC = Intent(context, TrampolineActivity::class.java)
                // PendingIntent matching ignores extras. With request code 0 used for both
                // buttons, only the different data URIs keep the add and other-content intents
                // apart.
                intentC.data = Uri.parse("mk://?action=todo_widget_add")
                // The extra is a web address built from the environment code with followDate
                // appended as its last query value. A null followDate is concatenated as the text
                // "null".
                intentC.putExtra(
                    "url",
                    "https://customer-app." + MKCSettings.environmentCode + ".service.example" +
                        "/authentication" +
                        // 全屏
                        "?fullscreen=true" +
                        // 透明
                        "&opaque=true" +
                        // 加载中 进度条
                        "&progress_hidden=true" +
                        // 顶层loading
                        "&busy_hidden=false" +
                        "&toUrl=FollowEdit" +
                        "&followDate=" +
                        result.followDate
                )

                // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so
                // the newest followDate wins. Every widget id in the loop shares this same
                // PendingIntent.
                val intentHc = PendingIntent.getActivity(
                    context,
                    0,
                    intentC,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                views.setOnClickPendingIntent(ViewResIds.addButton, intentHc)

                // 其他内容
                val intentO = Intent(context, TrampolineActivity::class.java)
                intentO.data = Uri.parse("mk://?action=todo_widget_other")
                intentO.putExtra(
                    "url",
                    "https://customer-app." + MKCSettings.environmentCode + ".service.example" +
                        "/authentication" +
                        // 全屏
                        "?fullscreen=true" +
                        // 透明
                        "&opaque=true" +
                        // 加载中 进度条
                        "&progress_hidden=true" +
                        // 顶层loading
                        "&busy_hidden=false"
                )

                val intentHO = PendingIntent.getActivity(
                    context,
                    0,
                    intentO,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // This tap target opens the same address without a follow date, through the intent
                // whose data is kept distinct above.
                views.setOnClickPendingIntent(ViewResIds.otherContent, intentHO)
                // Each id is pushed separately with its own RemoteViews, because Glide targets
                // were bound per id.
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }
}
