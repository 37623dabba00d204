/*
 * Loads a JSON array of Recipe objects from an app asset, using the json and context taken from
 * ContentRepository. Decoding falls back in stages: first the whole list at once, then element by
 * element so malformed recipes are logged and dropped, and finally an empty list if the text is
 * not a JSON array.
 */
package app.challenge

import android.util.Log
import com.prirozo.app.data.model.Recipe
import com.prirozo.app.data.repository.ContentRepository
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.jsonArray

class RecipeAssetLoader(private val repository: ContentRepository, private val assetName: String) {

    suspend fun load(): List<Recipe> {
        val json = repository.json
        
        // Opening and reading the asset sit outside the try blocks, so a missing or unreadable
        // asset throws to the caller rather than giving an empty list.
        val input = repository.context.assets.open(assetName)
        val text = input.bufferedReader().use { it.readText() }
        return try {
            json.decodeFromString(ListSerializer(Recipe.serializer()), text)
        } catch (single: Exception) {
            Log.e("ContentRepository", "decode $assetName failed, fallback to per-item", single)
            try {
                val array = json.parseToJsonElement(text).jsonArray
                val parsed = ArrayList<Recipe>()
                for (element in array) {
                    try {
                        parsed.add(json.decodeFromJsonElement(Recipe.serializer(), element))
                    } catch (ignored: Exception) {
                        Log.e("ContentRepository", "skip bad item in $assetName: ${ignored.message?.take(200)}")
                    }
                }
                parsed
            } catch (retry: Exception) {
                Log.e("ContentRepository", "per-item decode of $assetName also failed", retry)
                emptyList()
            }
        }
    }
}
