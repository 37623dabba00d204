/*
 * Runs when a scheduled renewal reminder comes due, checks again that it should still be shown,
 * then posts the notification and records it in the in-app list. It reads the days, price, plan id
 * and owner id that the scheduler stored in its input data. Every skip path returns success, so
 * WorkManager does not retry a reminder that was dropped.
 */
package com.prirozo.app.notifications

import android.content.Context
import app.notifications.injection.RenewalNotificationJob
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.NotificationRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import app.i18n.Localizer
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

/**
 * WorkManager worker that fires a renewal reminder notification
 * shortly before the member's current period expires, and records it
 * in the notification list.
 */
@HiltWorker
class RenewalReminderWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val membershipRepository: MembershipRepository,
    private val notificationRepo: NotificationRepository,
    private val authRepository: AuthRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // If there is no stored session, or the signed-in user differs from the one the reminder
        // was scheduled for, the reminder is dropped.
        val session = authRepository.getStoredSession() ?: return Result.success()
        if (inputData.getString("owner_user_id") != session.userId) return Result.success()
        if (!PrivacyConsentManager(appContext).hasAcceptedCurrentPolicy()) return Result.success()
        if (!authRepository.renewalReminder.first()) return Result.success()
        val isMember = membershipRepository.isMemberFlow.first()
        if (!isMember) {
            // Already cancelled or expired — skip.
            return Result.success()
        }

        // A missing days_before defaults to 7, which selects the seven-day title; a missing
        // plan_id ends the work without posting.
        val daysBefore = inputData.getInt("days_before", 7)
        val priceYuan = inputData.getInt("price_yuan", 0)
        val planId = inputData.getString("plan_id") ?: return Result.success()
        inputData.getLong("expires_at_ms", 0L)

        val planLabel = when (planId) {
            "monthly" -> Localizer.localize("月度会员")
            "quarterly" -> Localizer.localize("季度会员")
            "annual" -> Localizer.localize("年度会员")
            else -> Localizer.localize("会员")
        }
        val unitLabel = Localizer.localize("到期")

        // Day counts other than 30, 7, 3 and 1 get the generic title.
        val title = when (daysBefore) {
            30 -> Localizer.localize("你的{0} 30 天后{1}", planLabel, unitLabel)
            7 -> Localizer.localize("你的{0} 还有 7 天{1}", planLabel, unitLabel)
            3 -> Localizer.localize("你的{0} 还有 3 天{1}", planLabel, unitLabel)
            1 -> Localizer.localize("你的{0} 明天{1}", planLabel, unitLabel)
            else -> Localizer.localize("你的{0} 即将{1}", planLabel, unitLabel)
        }
        val body = Localizer.localize("续费金额 ¥{0}。到期前在应用内续费即可继续；", priceYuan) +
            Localizer.localize("不续费也没关系，你的数据和记录会一直保留。")

        // Combines the day count with the plan id hash so that each reminder of a plan gets its
        // own notification id; e.g. daysBefore 3 gives 3000 plus planId.hashCode(), with Int
        // arithmetic wrapping on overflow.
        val notifId = daysBefore * 1000 + planId.hashCode()
        // Consent and the reminder switch are checked again right before posting.
        if (!PrivacyConsentManager(appContext).hasAcceptedCurrentPolicy()) return Result.success()
        if (!authRepository.renewalReminder.first()) return Result.success()
        // The notice opens the app on settings when tapped.
        val shown = authRepository.sessionGuard.withSession(session) {
            RenewalNotificationJob(this@RenewalReminderWorker, notifId, title, body).run()
        }
        if (!shown) return Result.success()
        // Stored under the same key as the unique work name, "renewal_<planId>_d<days>", and tied
        // to the session captured at the start of doWork.
        notificationRepo.saveNotification(
            "renewal_${planId}_d$daysBefore",
            type = "RENEWAL",
            title = title,
            body = body,
            session = session,
        )

        return Result.success()
    }
}
