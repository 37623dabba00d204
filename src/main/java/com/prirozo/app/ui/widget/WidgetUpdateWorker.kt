/*
 * Refreshes and re-renders each PriroZoWidget on the home screen in the background. enqueue asks
 * AppWidgetManager for ids bound to PriroZoWidgetReceiver, returns when there are none, and
 * otherwise submits one unique one-shot request. doWork lists Glance ids for PriroZoWidget and,
 * for each id, refreshes state before update. An exception on any id ends the loop, so later
 * widgets are not redrawn in that run.
 */
package com.prirozo.app.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Widget 刷新 Worker。
 *
 * 对每个已添加的 PriroZoWidget 先刷新状态, 再重新渲染。
 */
@HiltWorker
class WidgetUpdateWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = try {
        val manager = GlanceAppWidgetManager(context)
        val widget = PriroZoWidget()
        // With no ids the loop is skipped and the run still reports success.
        val ids = manager.getGlanceIds(PriroZoWidget::class.java)
        for (id in ids) {
            // 先刷状态再 update: 让渲染读到最新数据
            widget.refreshWidgetState(context, id)
            widget.update(context, id)
        }
        Result.success()
    } catch (e: Exception) {
        // 刷新失败不抛出, 返回 failure
        Result.failure()
    }

    companion object {
        /**
         * Shared unique name: with REPLACE, each enqueue cancels a pending or running request of
         * this name, so rapid calls collapse into the latest one.
         */
        private const val WORK_NAME = "widget_update_one_shot"

        /**
         * 排队一次刷新。同名 work 已存在时替换。
         *
         * 桌面上没有 PriroZoWidget 时 (getAppWidgetIds 返回空数组) 直接 return。
         */
        fun enqueue(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, PriroZoWidgetReceiver::class.java)
            val ids = manager.getAppWidgetIds(componentName)
            if (ids.isEmpty()) return  // 没有 pinned 的 widget, 跳过

            val req = OneTimeWorkRequestBuilder<WidgetUpdateWorker>().build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                req,
            )
        }
    }
}
