package app.ui.progress

/**
 * Holds sleep figures: an average, next-day averages after short versus good sleep, and day
 * counts.
 */
data class SleepCorrelation(val averageSleepHours: Double?, val shortSleepNextDayAvg: Double?, val shortSleepDayCount: Int, val goodSleepNextDayAvg: Double?, val goodSleepDayCount: Int, val totalSleepDays: Int)
