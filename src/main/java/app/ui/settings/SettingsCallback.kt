/*
 * Dispatches a two-argument callback by kind: kinds 0 to 2 cast target to SettingsViewModel, save
 * the picked hour or time and set the Boolean state in extra to false; any other kind treats
 * target as a NavHostController and navigates to the register route.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.prirozo.app.NavigationGraphCallback
import com.prirozo.app.ui.settings.SettingsViewModel

/** 设置页回调：保存时间选择结果，或跳转到注册页。 */
internal class SettingsCallback(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                (target as SettingsViewModel).setDailyRecordReminderTime(p1 as Int, p2 as Int)
                (extra as MutableState<Boolean>).value = false
            }
            1 -> {
                (target as SettingsViewModel).setSymptomHour(p1 as Int)
                (extra as MutableState<Boolean>).value = false
            }
            2 -> {
                (target as SettingsViewModel).setChallengeHour(p1 as Int)
                (extra as MutableState<Boolean>).value = false
            }
            else -> {
                val em = p1 as String
                val sent = p2 as Boolean
                val encEm = android.net.Uri.encode(em)
                val invite = extra as String?
                val encInv = android.net.Uri.encode(invite ?: "")
                val route = "register?email=$encEm&codeSent=$sent&inviteCode=$encInv"
                (target as NavHostController).navigate(route, NavigationGraphCallback(15))
            }
        }
    }
}
