/*
 * Reacts to boot, time and time-zone broadcasts by re-syncing the reminder schedule and the
 * membership renewal notification. Without accepted privacy consent, it disables itself as a
 * manifest component and returns. Otherwise it keeps the broadcast alive with goAsync, runs the
 * syncs on a background coroutine and always finishes the pending result. The renewal schedule is
 * given a single membership end time, read after a network refresh.
 */
package com.prirozo.app.notifications

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReminderTimeChangeReceiver : BroadcastReceiver() {

    @Inject lateinit var reminderScheduler: DailyReminderScheduler
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var membershipRepository: MembershipRepository
    @Inject lateinit var renewalNotificationScheduler: RenewalNotificationScheduler
    @Inject lateinit var privacyConsentManager: PrivacyConsentManager

    override fun onReceive(context: Context, intent: Intent) {
        // Only the three actions in timeChangeActions go on; any other action returns without
        // doing any work.
        if (intent.action !in timeChangeActions) {
            return
        }

        if (!privacyConsentManager.hasAcceptedCurrentPolicy()) {
            PrivacyConsentManager(context).hasAcceptedCurrentPolicy()

            val componentName = ComponentName(context, ReminderTimeChangeReceiver::class.java)
            val state = context.packageManager.getComponentEnabledSetting(componentName)
            // Disabling is skipped when the component is already disabled, and DONT_KILL_APP keeps
            // the app process running while the component state changes.
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                context.packageManager.setComponentEnabledSetting(
                    componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
            return
        }

        // goAsync lets the coroutine outlive onReceive, and the finish call in the finally block
        // releases the broadcast even if a sync call throws.
        val pendingResult = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            try {
                val session = authRepository.getStoredSession()
                reminderScheduler.syncReminderSchedule(
                    reminderEnabledFlow = authRepository.reminderEnabledFlow,
                    breakfastEnabledFlow = authRepository.breakfastReminderFlow,
                    onboardingEnabledFlow = authRepository.onboardingChoiceFlow,
                    domesticFlagFlow = authRepository.domesticOptInVersionFlow,
                    sessionSnapshotFlow = authRepository.sessionSnapshotFlow
                )

                // The refresh runs before observeSnapshot is collected, and only the first emitted
                // snapshot is used for the renewal time.
                membershipRepository.refreshFromNetwork(session)
                renewalNotificationScheduler.syncReminderSchedule(
                    membershipRepository.observeSnapshot(session)
                        .map { snapshot ->
                            snapshot.membershipEndRaw
                                ?.let(MembershipRepository::parseApiDateTime)
                                ?.toInstant()
                                ?.toEpochMilli()
                        }
                        .distinctUntilChanged()
                        .first()
                )
            } finally {
                pendingResult.finish()
            }
        }
    }

    private companion object {
        val timeChangeActions = setOf(
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED
        )
    }
}
