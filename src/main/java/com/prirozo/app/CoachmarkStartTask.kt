/*
 * Starts the home coachmark only when period is exactly "today"; otherwise run does nothing.
 */
package com.prirozo.app

import com.prirozo.app.ui.components.HomeCoachmarkViewModel

/** 当前页为 today 时启动首页使用向导。 */
class CoachmarkStartTask(private val viewModel: HomeCoachmarkViewModel, private val period: String) {

    suspend fun run() {
        if (period == "today") {
            viewModel.startIfNeeded()
        }
    }
}
