/*
 * Serializable details of one active challenge that can ride in an AI recipe request; only id and
 * name are required.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AiChallengeContext(
    val id: String,
    val name: String,
    val testFood: String? = null,
    val dayDoses: List<String>? = null,
    val caution: String? = null,
    val washoutGuidance: String? = null
)
