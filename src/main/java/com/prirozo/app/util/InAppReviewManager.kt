/*
 * Keeps in-app review counters in a preferences DataStore named in_app_review; the only write here
 * raises the log count by one inside a single edit transaction.
 */
package com.prirozo.app.util

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext

class InAppReviewManager(@ApplicationContext private val context: Context) {
    private val Context.reviewStore by preferencesDataStore("in_app_review")

    private val logCountKey = intPreferencesKey("log_count")
    private val showCountKey = intPreferencesKey("show_count")
    private val lastShownMsKey = longPreferencesKey("last_shown_ms")

    suspend fun incrementLogCount() {
        // A missing key reads as 0, so the first call stores 1.
        context.reviewStore.edit { it[logCountKey] = (it[logCountKey] ?: 0) + 1 }
    }
}
