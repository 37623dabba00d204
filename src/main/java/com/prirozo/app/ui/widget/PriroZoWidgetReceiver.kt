package com.prirozo.app.ui.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * 小组件接收器
 *
 * 将 [PriroZoWidget] 注册为 Android 桌面小组件。
 */
class PriroZoWidgetReceiver : GlanceAppWidgetReceiver() {
    /**
     * Updates delivered to this receiver are rendered by this widget instance.
     */
    override val glanceAppWidget: GlanceAppWidget = PriroZoWidget()
}
