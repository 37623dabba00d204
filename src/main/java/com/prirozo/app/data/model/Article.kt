package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

/**
 * A knowledge article as the knowledge_articles assets hold it. Only id is required; a localized
 * file takes title and summary from the base file (ContentRepository.loadArticles).
 */
@Serializable
data class Article(
    val id: String,
    val title: String? = null,
    val summary: String? = null,
    val category: String = "",
    val categoryLabel: String? = null,
    val readMinutes: Int = 0,
    val sections: List<ArticleSection> = emptyList(),
    val isAvailable: Boolean = true,
)
