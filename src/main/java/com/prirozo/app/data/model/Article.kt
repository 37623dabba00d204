package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

/**
 * One knowledge article of the bundled catalogue.
 */
@Serializable
data class Article(
    val id: String,
    val title: String = "",
    val summary: String = "",
    val category: String = "",
    val categoryLabel: String? = null,
    val symbol: String? = null,
    val readMinutes: Int = 0,
    val sections: List<ArticleSection> = emptyList(),
    val isAvailable: Boolean = true,
)
