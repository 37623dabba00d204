/*
 * Loads a named JSON asset as FodmapFood objects using the repository's context and Json
 * configuration. If decoding the whole text throws, it parses the text as a JSON array and decodes
 * each element separately, dropping those that fail. If the text is not an array, it logs and
 * returns an empty list. Errors from opening or reading the asset are not caught.
 */
package app.challenge

import android.util.Log
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.repository.ContentRepository
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray

/**
 * 同 [ArticleAssetLoader]，解析 assets 中的 FodmapFood 清單。
 */
internal class FodmapFoodAssetLoader(
    private val repository: ContentRepository,
    private val assetName: String,
) {
    suspend operator fun invoke(): List<FodmapFood> {
            val raw =
                repository.context.assets.open(assetName)
                    .bufferedReader().use { it.readText() }
            return try {
                // 先嘗試整檔解析。
                repository.json.decodeFromString(ListSerializer(FodmapFood.serializer()), raw)
            } catch (t: Exception) {
                // 任一筆壞資料都會使整檔解析失敗；退化成逐筆解析，跳過壞項。
                Log.e("ContentRepository", "decode $assetName failed, fallback to per-item", t)
                try {
                    // jsonArray throws when the top level is an object or a primitive, and the
                    // outer catch then returns an empty list.
                    val arr = repository.json.decodeFromString(JsonElement.serializer(), raw).jsonArray
                    arr.mapNotNull { el ->
                        try {
                            repository.json.decodeFromJsonElement(FodmapFood.serializer(), el)
                        } catch (t2: Exception) {
                            Log.e(
                                "ContentRepository",
                                "skip bad item in $assetName: ${t2.message?.take(200)}"
                            )
                            // The message is capped at 200 characters, and null makes mapNotNull
                            // omit this element: four entries with one bad give three foods.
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
