/*
 * Loads knowledge articles, FODMAP foods and recipes from JSON assets for the effective app
 * language, keeping each list in a per-language concurrent cache. Each loader reads the language
 * first and returns the cached list if one exists; otherwise it loads on the IO dispatcher and
 * stores the result. Localized articles are merged against the zh-Hans base list, which is loaded
 * and cached first. Recipes for zh-Hant and en are reordered within each category by an index
 * weight. Asset names come from localizedFileName.
 */
package com.prirozo.app.data.repository

import android.content.Context
import com.prirozo.app.data.model.Article
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.model.Recipe
import dagger.hilt.android.qualifiers.ApplicationContext
import app.i18n.LanguageManager
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.challenge.ArticleAssetLoader
import app.challenge.FodmapFoodAssetLoader
import app.challenge.KnowledgeArticlesLoader
import app.challenge.RecipeAssetLoader
import app.challenge.RecipeIndex

@Singleton
class ContentRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val json: Json
) {
    val recipeCache = ConcurrentHashMap<String, List<Recipe>>()
    val articleCache = ConcurrentHashMap<String, List<Article>>()
    val fodmapCache = ConcurrentHashMap<String, List<FodmapFood>>()
    private val extraCache = ConcurrentHashMap<String, Any>()

    suspend fun loadArticles(): List<Article> {
        val currentLocale = LanguageManager.getEffectiveLanguage()
        articleCache[currentLocale]?.let { return it }
        // The zh-Hans base list is loaded and cached even when another language is requested,
        // because localized entries fall back to it.
        val defaultLanguage = articleCache["zh-Hans"] ?: withContext(Dispatchers.IO) {
            KnowledgeArticlesLoader(this@ContentRepository)()
        }.also {
            articleCache["zh-Hans"] = it
        }
        // For zh-Hans, the base list is the answer, and its cache entry was already set above.
        if (currentLocale == "zh-Hans") return defaultLanguage
        // Base entries indexed by id. A localized entry keeps its own title and summary and takes
        // the base entry's only where its own is blank.
        val mapped = defaultLanguage.associateBy { it.id }
        // The merged list is cached under the current language, so later calls skip both the asset
        // read and the merge.
        val localizedArticles = withContext(Dispatchers.IO) {
            ArticleAssetLoader(this@ContentRepository, localizedFileName("knowledge_articles", currentLocale))()
        }.map { item ->
            item.copy(
                title = item.title.ifBlank { mapped[item.id]?.title.orEmpty() },
                summary = item.summary.ifBlank { mapped[item.id]?.summary.orEmpty() }
            )
        }.also {
            articleCache[currentLocale] = it
        }
        return localizedArticles
    }

    suspend fun loadFodmapFoods(): List<FodmapFood> {
        val language = LanguageManager.getEffectiveLanguage()
        fodmapCache[language]?.let { return it }
        val localizedFile = localizedFileName("fodmap_foods", language)
        return withContext(Dispatchers.IO) {
            FodmapFoodAssetLoader(this@ContentRepository, localizedFile)()
        }.also {
            fodmapCache[language] = it
        }
    }

    suspend fun loadRecipes(): List<Recipe> {
        val language = LanguageManager.getEffectiveLanguage()
        recipeCache[language]?.let { return it }
        val recipes = withContext(Dispatchers.IO) {
            RecipeAssetLoader(this@ContentRepository, localizedFileName("recipes", language)).load()
        }
        // Only zh-Hant and en have a weight map. Any other language caches and returns the recipes
        // in file order.
        val weight = when (language) {
            "zh-Hant" -> RecipeIndex.elimRecipes
            "en" -> RecipeIndex.safeRecipes
            else -> return recipes.also {
                recipeCache[language] = it
            }
        }
        // Each category's recipes in the language's order, handed out in place of the originals.
        val iterators = recipes.groupBy { it.category }.mapValues { (_, recipeList) ->
            recipeList.sortedWith(compareBy { weight[it.id] }).iterator()
        }
        // Each position takes the next recipe of the same category from its sorted iterator, so
        // categories keep their slots. For example, with A (weight 2) and B (weight 1) in one
        // category, the slots become B, A. Ids missing from the weight map sort first, since null
        // compares lowest.
        return recipes.map { recipe ->
            iterators.getValue(recipe.category).next()
        }.also {
            recipeCache[language] = it
        }
    }

    companion object {
        /**
         * For example, ("recipes", "en") gives "recipes_en.json", and ("recipes", "zh-Hans") gives
         * "recipes.json".
         */
        fun localizedFileName(baseFileName: String, language: String): String {
            return if (language == "zh-Hans") "$baseFileName.json" else "${baseFileName}_$language.json"
        }
    }
}
