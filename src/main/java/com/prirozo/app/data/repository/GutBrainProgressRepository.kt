package com.prirozo.app.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class GutBrainProgressRepository(
    @ApplicationContext internal val context: Context,
) {
    /**
     * Opened on first use, not when the repository is built.
     */
    private val prefs by lazy { context.gutBrainProgressPrefs() }
    private val json = Json { ignoreUnknownKeys = true }

    @Volatile
    private var progressCache: MutableMap<String, Double>? = null

    fun recordProgress(key: String, progress01: Double) {
        // Out-of-range input is pinned, e.g. 1.4 becomes 1.0 and -0.2 becomes 0.0.
        val clamped = progress01.coerceIn(0.0, 1.0)
        val current = loadProgress()
        // Progress only ever rises; an equal or lower value skips the write.
        if (clamped <= (current[key] ?: 0.0)) {
            return
        }
        // This changes the cached map itself, so readers see the new value right away.
        current[key] = clamped
        prefs.edit {
            putString(
                PROGRESS_KEY,
                json.encodeToString(MapSerializer(String.serializer(), Double.serializer()), current),
            )
        }
    }

    fun loadProgress(): MutableMap<String, Double> {
        progressCache?.let {
            return it
        }
        val raw = prefs.getString(PROGRESS_KEY, null)
        // Unreadable stored data falls back to an empty map.
        val map =
            raw?.let {
                runCatching {
                    json.decodeFromString(MapSerializer(String.serializer(), Double.serializer()), it)
                        .toMutableMap()
                }.getOrDefault(mutableMapOf())
            } ?: mutableMapOf()
        // Callers get this same map instance, so their changes also change the cache.
        progressCache = map
        return map
    }

    private companion object {
        const val PROGRESS_KEY = "gbt_progress_v1"
    }
}

/** The gut-brain course's progress file. */
internal fun Context.gutBrainProgressPrefs(): SharedPreferences = getSharedPreferences("gbt_progress", Context.MODE_PRIVATE)
