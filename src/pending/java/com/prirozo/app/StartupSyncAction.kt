package com.prirozo.app

import app.i18n.LanguageManager

/** 启动同步：重置每日偏好 + 恢复提醒时钟 */
internal class StartupSyncAction(private val app: PriroZoApp) {
    suspend fun execute() {
        app.authRepository.resetPreferences()
        // Reset runs once; collect then suspends, rerunning the sync on each language emission.
        LanguageManager.languageFlow.collect(AppSyncCollector(app))
    }
}
