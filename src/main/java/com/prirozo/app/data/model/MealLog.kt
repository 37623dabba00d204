package com.prirozo.app.data.model

/** A meal of one day as the session keeps it. */
data class MealLog(
    val logId: String,
    val userId: String,
    val logDate: String,
    val loggedAt: Long,
    val mealType: String,
    val quickLevel: String?,
    val foodIds: List<String>,
    val freeText: String?,
    val tags: List<String>
)

/** The symptom entry of one day as the session keeps it. */
data class DailyDormeTo(
    val logId: String,
    val userId: String,
    val logDate: String,
    val loggedAt: Long,
    val bloating: Int,
    val pain: Int,
    val gas: Int,
    val mood: Int,
    val stress: Int,
    val notes: String?
)

/** The bowel entry of one day as the session keeps it. */
data class DailyBowelLog(
    val logId: String,
    val userId: String,
    val logDate: String,
    val loggedAt: Long,
    val bristolType: Int,
    val urgency: Int,
    val bloodPresent: Boolean,
    val notes: String?
)
