/*
 * Serializable article access rule; missing fields decode as requiresMember false and
 * previewPercent 30.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ArticleGate(
    val requiresMember: Boolean = false,
    val previewPercent: Int = 30,
)
