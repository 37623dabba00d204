/*
 * Reads the named asset as text and decodes it into Article objects with the repository's Json.
 * Decode failures are logged and never thrown, but opening or reading the asset sits outside every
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
 * 讀取 assets 中的文章 JSON [assetName]：先整檔解析；失敗時逐筆解析並略過壞項目；
 * 仍失敗則回傳空清單。
 */
internal class ArticleAssetLoader(
    private val repository: ContentRepository,
    private val assetName: String,
) {
    suspend operator fun invoke(): List<Article> {
        val raw =
            repository.context.assets.open(assetName)
                .bufferedReader().use { it.readText() }
        return try {
            repository.json.decodeFromString(ListSerializer(Article.serializer()), raw)
        } catch (t: Exception) {
            Log.e("ContentRepository", "decode $assetName failed, fallback to per-item", t)
            try {
                // After the whole-list decode fails, parsing to a JsonElement lets each element be
                // decoded alone. A top level that is not an array throws at jsonArray, which ends
                // in an empty list.
                val arr = repository.json.decodeFromString(JsonElement.serializer(), raw).jsonArray
                arr.mapNotNull { el ->
                    try {
                        repository.json.decodeFromJsonElement(Article.serializer(), el)
                    } catch (t2: Exception) {
                        Log.e(
                            "ContentRepository",
                            "skip bad item in $assetName: ${t2.message?.take(200)}",
                        )
                        // Returning null makes mapNotNull drop the element, so three entries with
                        // one undecodable yield two articles.
                        null
                    }
                }
            } catch (t2: Exception) {
                Log.e("ContentRepository", "per-item decode of $assetName also failed", t2)
                emptyList()
            }
        }
    }
}
