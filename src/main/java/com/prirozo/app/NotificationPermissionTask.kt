/*
 * Requests the notification permission when any reminder setting is on, reading the settings from
 * the repository on each run.
 */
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
        // Settings are checked in this order, and the first enabled one launches the request, so
        // the launcher fires at most once per run and later flows are not read. If all are
        // disabled, nothing is launched. Each first() suspends until its flow emits.
        if (repository.reminderEnabled.first()) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        } else if (repository.symptomReminderPrefs.first().enabled) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        } else if (repository.challengeReminderPrefs.first().enabled) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        } else if (repository.breakfastReminderPrefs.first().enabled) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        } else if (repository.lunchReminderPrefs.first().enabled) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        } else if (repository.dinnerReminderPrefs.first().enabled) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        }
    }
}
