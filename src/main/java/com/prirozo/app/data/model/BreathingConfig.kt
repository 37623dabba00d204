/*
 * Serializable breathing timings in seconds plus a cycle count; every field is required.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BreathingConfig(
    val inhaleSeconds: Int,
    val holdSeconds: Int,
    val exhaleSeconds: Int,
    val totalCycles: Int
)
