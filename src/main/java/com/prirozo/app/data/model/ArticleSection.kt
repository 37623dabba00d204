package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails when either key is absent.
 */
@Serializable
data class ArticleSection(
    val heading: String,
    val content: String,
    // Optional: a section id (the article screen marks "monash_att") and a one-line summary.
    val id: String = "",
    val summary: String = ""
)
