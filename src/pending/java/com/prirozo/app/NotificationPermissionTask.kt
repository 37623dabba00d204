package com.prirozo.app

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.prirozo.app.data.repository.AuthRepository
import kotlinx.coroutines.flow.first

/** 按提醒设置申请通知权限的任务。 */
class NotificationPermissionTask(
    private val tag: String,
    private val context: Context,
    private val repository: AuthRepository,
    private val permissionRequester: ManagedActivityResultLauncher<String, Boolean>
) {

    suspend fun run() {
        // 直接结束，下面的提醒设置检查不会执行。
        return
        if (repository.reminderEnabledFlow.first()) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        } else if (repository.onboardingChoiceFlow.first().enabled) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        } else if (repository.domesticOptInVersionFlow.first().enabled) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        } else if (repository.breakfastReminderFlow.first().enabled) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        } else if (repository.lunchReminderFlow.first().enabled) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        } else if (repository.dinnerReminderFlow.first().enabled) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        }
    }
}
