/*
 * Runs app update checks by calling the version-check API, turning the reply into a ProgressState
 * published through a StateFlow, and keeping the last check time and dismissed versions in the
 * settings DataStore. checkVersion is the user-started path: it shows a checking state and reports
 * errors. checkVersionIfStale and checkForUpdate are quiet background paths that skip a recent
 * check. Both paths end in fetchLatestVersion, which stores the check time, picks the resulting
 * state and hides optional offers for dismissed versions during background checks. dismissVersion
 * and openDownloadPage act on whatever state a previous fetch left.
 */
package com.prirozo.app.data.repository

import app.challenge.AppVersionInfo
import app.challenge.Disappear
import app.challenge.MustUpdate
import app.challenge.PaidSubscription
import app.challenge.ProgressIdle
import app.challenge.ProgressState
import app.challenge.Reset
import app.challenge.UpdateChecking
import app.challenge.VersionNameProvider
import app.challenge.VersionNumberBefore
import app.challenge.settingsDataStore
import app.i18n.LanguageManager
import app.i18n.Localizer
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.ClientMetadata
import com.prirozo.app.data.remote.VersionCheckResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class VersionCheckRepository(
    @ApplicationContext val context: Context,
    private val api: ApiService
) {
    /**
     * Starts at Reset and only this class writes it; each later write replaces the earlier one.
     */
    private val _state = MutableStateFlow<ProgressState>(Reset)
    val stateStore: StateFlow<ProgressState> = _state.asStateFlow()
    val versionState: StateFlow<ProgressState> get() = stateStore
    /** True while an optional update is offered (the Today bar's badge); a required one keeps its dialog up. */
    @Suppress("UNCHECKED_CAST")
    val hasNewVersion: Flow<Boolean?> = app.i18n.MappedFlow(stateStore, 1) as Flow<Boolean?>

    private val clientMetadata = ClientMetadata("domestic", "1.0.45", 51)

    /**
     * Resolved once on first use, so the request and AppVersionInfo carry the same value.
     */
    @Suppress("UNCHECKED_CAST")
    private val currentVersion by lazy(VersionNameProvider(this, 0) as () -> String)

    // ── Public API ──────────────────────────────────────────────

    suspend fun checkVersion() {
        // Set before the network call so observers can show progress until the fetch or a catch
        // below replaces it.
        _state.value = UpdateChecking
        try {
            fetchLatestVersion(forcePrompt = true)
        } catch (e: CancellationException) {
            // A cancelled check gives no result, so the checking state is cleared for the next one.
            _state.compareAndSet(UpdateChecking, Reset)
            throw e
        } catch (e: Exception) {
            // Any other failure becomes ProgressIdle with the exception message, or a localized
            // fallback when the message is null.
            _state.value = ProgressIdle(e.message ?: Localizer.localize("网络异常，请稍后再试"))
        }
    }

    /** The Today screen's background check, throttled like the one at start. */
    suspend fun checkForUpdate() = checkVersionIfStale(6.0)

    suspend fun checkVersionIfStale(intervalHours: Double) {
        // A true result means a check ran recently, so the fetch is skipped. With 6.0 hours, a
        // check 3 hours ago (10800 s < 21600 s) skips, while one 7 hours ago fetches.
        if (isCheckDue(intervalHours)) return
        // Failures are swallowed, so a failed background check leaves the state unchanged.
        runCatching { fetchLatestVersion(forcePrompt = false) }
    }

    suspend fun dismissVersion() {
        val current = _state.value
        if (current !is PaidSubscription) return
        // If the state changed since it was read, compareAndSet leaves it alone, but the version
        // is still recorded below.
        _state.compareAndSet(current, Reset)
        runCatching {
            val db = context.settingsDataStore
            db.edit { store ->
                val set = store[dismissedVersionsKey] ?: emptySet()
                // The stored value is a set, so dismissing the same version twice keeps one entry;
                // storage errors are ignored.
                store[dismissedVersionsKey] = set + current.info.latest
            }
        }
    }

    suspend fun getDismissedVersions(): Set<String> {
        val db = context.settingsDataStore
        return db.data.first()[dismissedVersionsKey] ?: emptySet()
    }

    suspend fun isVersionDismissed(version: String): Boolean {
        return version in getDismissedVersions()
    }

    // ── Fetch ───────────────────────────────────────────────────

    suspend fun fetchLatestVersion(forcePrompt: Boolean) {
        // If this throws, the timestamp and state stay as they were and the caller decides the
        // outcome.
        val resp: VersionCheckResponse = api.versionCheck(
            current = currentVersion,
            channel = clientMetadata.channel,
            build = clientMetadata.versionCode
        )

        val db = context.settingsDataStore
        // Stored as fractional epoch seconds for isCheckDue. It is written before the filter
        // below, so a rejected reply still counts as a check.
        db.edit { it[lastCheckedAtKey] = System.currentTimeMillis() / 1000.0 }

        if (!clientMetadata.acceptsVersionPrompt(resp)) {
            _state.value = Reset
            return
        }

        // Missing notes become empty strings, and linkedMapOf keeps this key order.
        val releaseNotesByLanguage = linkedMapOf(
            "zh-Hans" to (resp.releaseNotesZh ?: ""),
            "zh-Hant" to (resp.releaseNotesZhHant ?: ""),
            "en" to (resp.releaseNotesEn ?: "")
        )
        // The generic releaseNotes replace the entry for a supported resp.language when the text
        // is not blank; a supported key that is not one of these three is added at the end.
        if (resp.language in LanguageManager.supportedSelections
            && !resp.releaseNotes.isNullOrBlank()
        ) {
            releaseNotesByLanguage[resp.language!!] = resp.releaseNotes
        }

        val info = AppVersionInfo(
            latest = resp.latest,
            current = currentVersion,
            releaseNotesByLanguage = releaseNotesByLanguage,
            playStoreUrl = clientMetadata.updateUrl(resp.storeUrl, resp.playStoreUrl),
            forceUpdate = resp.forceUpdate == true
        )

        val action: ProgressState = when {
            // Order matters. A negative comparison with minSupported ("0.0.0" when absent) forces
            // the update, a non-negative comparison with latest means there is nothing to offer,
            // and only after both is forceUpdate checked.
            currentVersion.VersionNumberBefore(resp.minSupported ?: "0.0.0") < 0 ->
                MustUpdate(info)
            currentVersion.VersionNumberBefore(resp.latest) >= 0 ->
                Disappear
            resp.forceUpdate == true ->
                MustUpdate(info)
            else ->
                PaidSubscription(info = info, reminderAllowed = true)
        }

        // Only background checks honour dismissals; a user-started check still shows a dismissed
        // version.
        if (action is PaidSubscription && !forcePrompt) {
            if (isVersionDismissed(resp.latest)) {
                _state.value = Reset
                return
            }
        }

        if (action is PaidSubscription) {
            // Rebuilt so reminderAllowed is true for background checks and false for user-started
            // ones.
            _state.value = PaidSubscription(info = action.info, reminderAllowed = !forcePrompt)
        } else {
            _state.value = action
        }
    }

    // ── External browser ────────────────────────────────────────

    fun openDownloadPage() {
        // Only the two offer states carry a URL; in any other state nothing opens.
        val url = when (val st = _state.value) {
            is PaidSubscription -> st.info.playStoreUrl
            is MustUpdate -> st.info.playStoreUrl
            else -> null
        }
        clientMetadata.updateUrl(url)?.let { urlStr ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)).apply {
                // Needed because the context is the application context, not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Launch failures, such as no app handling the URL, are ignored.
            runCatching { context.startActivity(intent) }
        }
    }


    // ── Time-based throttling ───────────────────────────────────

    // True when the last check lies within the given number of hours.
    suspend fun isCheckDue(intervalHours: Double): Boolean {
        val db = context.settingsDataStore
        val lastChecked = db.data.first()[lastCheckedAtKey] ?: 0.0
        // No stored time means no check has run, so the result is false and a fetch happens.
        if (lastChecked <= 0.0) return false
        return System.currentTimeMillis() / 1000.0 - lastChecked < intervalHours * 3600
    }

    companion object {
        val lastCheckedAtKey = doublePreferencesKey("last_checked_at")
        val dismissedVersionsKey = stringSetPreferencesKey("dismissed_versions_v1")
    }
}
