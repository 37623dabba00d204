/*
 * Persists the renewal-reminder switch, then reads the plan id, expiry and member flows once each
 * to decide between scheduling and cancelling reminder work.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.AuthStore
import app.challenge.SetRenewalReminderPrefs
import com.prirozo.app.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.first

/** 将开关写入偏好设置，并据此与会员状态安排或取消续费提醒。 */
internal class RenewalReminderSync(
    private val viewModel: SettingsViewModel,
    private val reschedule: Boolean,
) {
    suspend fun sync() {
        val auth = viewModel.auth
        AuthStore.getDataStore2(auth.context).edit(SetRenewalReminderPrefs(auth, reschedule))
        val email = viewModel.membershipRepo.planIdFlow.first().orEmpty()
        val exp = viewModel.membershipRepo.currentExpiryMsFlow.first()
        val renewalReminderScheduler = viewModel.renewalReminder
        // Any one of a disabled switch, blank id, missing expiry or non-member status cancels; for
        // example, switch on with id and expiry set but isMember false still cancels that id,
        // which may be empty.
        if (!reschedule || email.isBlank() || exp == null || !viewModel.membershipRepo.isMemberFlow.first()) {
            renewalReminderScheduler.cancelRenewalWork(email)
        } else {
            renewalReminderScheduler.scheduleRenewalReminders(email, exp)
        }
    }
}
