/*
 * Rebuilds local reminder schedules from stored preferences when the receiver gets a broadcast.
 * After the base class handles the intent, onReceive takes a goAsync result and starts a
 * background coroutine. That coroutine reads each preference flow once and schedules or cancels
 * the daily, breakfast, lunch, dinner, symptom and challenge reminders in that order. It may then
 * schedule plan renewal reminders. Any exception is logged, and the pending result is finished
 * when the coroutine ends.
 */
package com.prirozo.app.notifications

import android.content.Context
import android.content.Intent
import android.util.Log
import app.notifications.injection.ReminderTimeChangeReceiverBase
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReminderTimeChangeReceiver : ReminderTimeChangeReceiverBase() {
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var membershipRepository: MembershipRepository
    @Inject lateinit var reminderScheduler: DailyReminderScheduler
    @Inject lateinit var renewalScheduler: RenewalNotificationScheduler

    override fun onReceive(context: Context, intent: Intent) {
        // The base injects the fields below on the first broadcast.
        super.onReceive(context, intent)
        // goAsync keeps the broadcast active after onReceive returns, until finish is called in
        // the finally block below.
        val pendingResult = goAsync()
        // Reschedules every local reminder after a clock change.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // A failure in any step skips all later steps, so reminders further down the sequence
            // are neither scheduled nor cancelled on this run.
            try {
                // Without consent to the current policy nothing is rescheduled.
                if (!PrivacyConsentManager(context).hasAcceptedCurrentPolicy()) return@launch
                // first() takes only the current stored value, so the coroutine does not keep
                // collecting.
                val daily = authRepository.dailyReminderHourFlow.first()
                if (daily.enabled) reminderScheduler.scheduleDailyReminder(daily.hour, daily.minute)
                else reminderScheduler.cancelDailyReminder()
                val breakfast = authRepository.breakfastReminderPrefs.first()
                if (breakfast.enabled) reminderScheduler.scheduleMealReminder(breakfast.hour, breakfast.minute, "breakfast")
                else reminderScheduler.cancelMealReminder("breakfast")
                val lunch = authRepository.lunchReminderPrefs.first()
                if (lunch.enabled) reminderScheduler.scheduleMealReminder(lunch.hour, lunch.minute, "lunch")
                else reminderScheduler.cancelMealReminder("lunch")
                val dinner = authRepository.dinnerReminderPrefs.first()
                if (dinner.enabled) reminderScheduler.scheduleMealReminder(dinner.hour, dinner.minute, "dinner")
                else reminderScheduler.cancelMealReminder("dinner")
                val symptom = authRepository.symptomReminderPrefs.first()
                // Only the hour is passed for symptom and challenge reminders.
                if (symptom.enabled) reminderScheduler.scheduleSymptomReminder(symptom.hour)
                else reminderScheduler.cancelSymptomReminder()
                val challenge = authRepository.challengeReminderPrefs.first()
                if (challenge.enabled) reminderScheduler.scheduleChallengeReminder(challenge.hour)
                else reminderScheduler.cancelChallengeReminder()

                // Renewal reminders need a non-blank plan id, a non-null expiry and membership.
                // Otherwise nothing is scheduled or cancelled here.
                val planId = membershipRepository.planIdFlow.first()
                val planExpiresAt = membershipRepository.currentExpiryMsFlow.first()
                // isMemberFlow is read only when the plan id and expiry checks pass, because &&
                // stops at the first false operand.
                if (!planId.isNullOrBlank() && planExpiresAt != null && membershipRepository.isMemberFlow.first()) {
                    renewalScheduler.scheduleRenewalReminders(planId, planExpiresAt)
                }
            } catch (error: Exception) {
                // The error is only logged; no retry is scheduled here.
                Log.w("ReminderTimeChange", "Could not reschedule local reminders after a clock change", error)
            } finally {
                pendingResult.finish()
            }
        }
    }
}
