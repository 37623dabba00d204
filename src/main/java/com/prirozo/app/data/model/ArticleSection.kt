package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails when either key is absent.
 */
@Serializable
data class ArticleSection(
    val heading: String,
    val content: String
)
