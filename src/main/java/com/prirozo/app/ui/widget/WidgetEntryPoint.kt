package com.prirozo.app.ui.widget

import com.prirozo.app.data.local.AppDatabase
import com.prirozo.app.data.repository.AuthRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Glance 桌面 Widget 使用的 Hilt EntryPoint。
 *
 * GlanceAppWidget 不是 Hilt 可注入的组件, 需通过 EntryPointAccessors 取 Singleton 依赖。
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetEntryPoint {
    /**
     * Resolved from SingletonComponent, so obtain this from the application context, not from a
     * widget instance.
     */
    fun appDatabase(): AppDatabase

    fun authRepository(): AuthRepository
}
