/*
 * Room entity for one user's dated meal entry in the meal_logs table, with its meal type, food ids
 * held in one string, and optional text fields.
 */
package com.prirozo.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A new row gets a random UUID key, the current time for both timestamps, and mealType 午餐.
 */
@Entity(tableName = "meal_logs")
data class MealLogEntity(
    @PrimaryKey val id: String = java.util.UUID.randomUUID().toString(),
    val userId: String = "",
    val date: Long = System.currentTimeMillis(),
    val mealType: String = "午餐",
    val foodIds: String = "",
    val freeText: String? = null,
    val portionNote: String? = null,
    val quickLevel: String? = null,
    val updatedAt: Long = System.currentTimeMillis(),
    val deletedAt: Long? = null
)
