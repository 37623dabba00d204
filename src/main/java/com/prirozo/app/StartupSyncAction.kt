package com.prirozo.app

import app.i18n.LanguageManager

/** 启动同步：恢复提醒时钟 */
internal class StartupSyncAction(private val app: PriroZoApp) {
    suspend fun execute() {
        // collect suspends, rerunning the sync on each language emission. (It no longer clears the
        // preferences store first: that wiped the stored session at every start.)
        LanguageManager.languageFlow.collect(AppSyncCollector(app))
    }
}
