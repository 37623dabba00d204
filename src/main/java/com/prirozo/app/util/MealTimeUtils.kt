package com.prirozo.app.util

import java.time.LocalTime

/** Which meal a time of day belongs to. */
object MealTimeUtils {
    /** Breakfast before 10:30, lunch until 15:00, dinner from 17:00 to 21:00, otherwise a snack. */
    fun mealTypeForCurrentHour(now: LocalTime = LocalTime.now()): String = when {
        now < LocalTime.of(4, 0) -> "加餐"
        now < LocalTime.of(10, 30) -> "早餐"
        now < LocalTime.of(15, 0) -> "午餐"
        now < LocalTime.of(17, 0) -> "加餐"
        now < LocalTime.of(21, 0) -> "晚餐"
        else -> "加餐"
    }
}
