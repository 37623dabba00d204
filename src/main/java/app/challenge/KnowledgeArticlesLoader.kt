/*
 * Loads the fixed asset knowledge_articles.json as Article objects with the repository's Json.
 * Decoding runs in three stages: first the whole list, then each element with failures dropped,
 * and last an empty list when the text is not a JSON array. Failures are logged under the
 * ContentRepository tag and not rethrown, though opening and reading the asset sit outside every
 * try.
 */
package app.challenge

import android.util.Log
import com.prirozo.app.data.model.Article
import com.prirozo.app.data.repository.ContentRepository
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray

/**
 * 讀取 assets 中的 knowledge_articles.json：先整檔解析；失敗時逐筆解析並略過壞項目；
 * 仍失敗則回傳空清單。
 */
class KnowledgeArticlesLoader(
    private val repository: ContentRepository,
) {
    suspend operator fun invoke(): List<Article> {
        val raw =
            repository.context.assets.open("knowledge_articles.json")
                .bufferedReader().use { it.readText() }
        return try {
            repository.json.decodeFromString(ListSerializer(Article.serializer()), raw)
        } catch (t: Exception) {
            Log.e("ContentRepository", "decode knowledge_articles.json failed, fallback to per-item", t)
            try {
                val arr = repository.json.decodeFromString(JsonElement.serializer(), raw).jsonArray
                arr.mapNotNull { el ->
                    try {
                        repository.json.decodeFromJsonElement(Article.serializer(), el)
                    } catch (t2: Exception) {
                        Log.e(
                            "ContentRepository",
                            "skip bad item in knowledge_articles.json: ${t2.message?.take(200)}",
                        )
                        // Null makes mapNotNull leave out this element; the logged message above
                        // is capped at 200 characters.
                        null
                    }
                }
            } catch (t2: Exception) {
                Log.e("ContentRepository", "per-item decode of knowledge_articles.json also failed", t2)
                emptyList()
            }
        }
    }
}
