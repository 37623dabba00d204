/*
 * Keeps each user's achievement unlocks in a private SharedPreferences file named from the user
 * id, mapping achievement id to unlock time in milliseconds. unlockNewAchievements reads existing
 * unlocks through getUnlockedAchievements, checks the catalog conditions of those still locked,
 * then records and returns the new ones.
 */
package com.prirozo.app.data.achievement

import achievements.Achievement
import achievements.AchievementCatalog
import achievements.AchievementsNavContext
import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

class AchievementService(@ApplicationContext val context: Context) {

    fun unlockNewAchievements(userId: String, navContext: AchievementsNavContext): ArrayList<Achievement> {
        val prefs = context.getSharedPreferences("achievements_$userId", Context.MODE_PRIVATE)
        val unlocked = getUnlockedAchievements(userId)
        // Because of the short-circuit &&, a condition is evaluated only for achievements not
        // already unlocked.
        val newly = AchievementCatalog.all().filterTo(ArrayList<Achievement>()) { achievement ->
            achievement.id !in unlocked && achievement.condition(navContext)
        }
        if (newly.isNotEmpty()) {
            // All achievements unlocked in one call share a single timestamp, written in one edit;
            // apply() writes asynchronously.
            val now = System.currentTimeMillis()
            prefs.edit().apply {
                newly.forEach { putLong(it.id, now) }
            }.apply()
        }
        // When nothing new unlocks, an empty list is returned and the preferences are not written.
        return newly
    }

    fun getUnlockedAchievements(userId: String): Map<String, Long> {
        val prefs = context.getSharedPreferences("achievements_$userId", Context.MODE_PRIVATE)
        // Entries whose value is not a Long are skipped rather than failing.
        return prefs.all.mapNotNull { (key, value) ->
            (value as? Long)?.let { key to it }
        }.toMap()
    }
}
