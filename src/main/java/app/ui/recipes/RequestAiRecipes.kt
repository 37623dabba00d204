/*
 * Builds an AI recipe request from the prompt, phase, active challenge type, tolerated set and
 * language. It sends the request with a bearer header through the view model's API service and
 * returns the response. A null phase falls back to "elimination", and a null language falls back
 * to the effective app language.
 */
package app.ui.recipes

import app.i18n.LanguageManager
import app.i18n.Localizer
import com.prirozo.app.data.remote.AiRecipeResponse
import com.prirozo.app.data.remote.AiChallengeContext
import com.prirozo.app.data.remote.AiRecipeRequest
import com.prirozo.app.ui.recipes.RecipesViewModel

class RequestAiRecipes(
    private val viewModel: RecipesViewModel,
    private val token: String,
    private val ideaPrompt: String,
    private val phase: String?,
    private val challengeType: String?,
    private val tolerated: Set<String>,
    private val language: String?,
) {
    suspend operator fun invoke(): AiRecipeResponse {
        // Built only when a challenge type is given; otherwise activeChallenge is sent as null.
        val challengeContext = challengeType?.let { type ->
            val challengeLabels: Map<String, String> = mapOf(
                "gos" to Localizer.localize("低聚半乳糖 · 豆类"),
                "lactose" to Localizer.localize("乳糖 · 奶制品"),
                "sorbitol" to Localizer.localize("山梨糖醇 · 多元醇"),
                "mannitol" to Localizer.localize("甘露糖醇 · 多元醇"),
                "fructose" to Localizer.localize("果糖（超量）"),
                "fructans" to Localizer.localize("果聚糖 · 小麦"),
            )
            // Unknown types fall back to the raw id as the name, so "xyz" gives name "xyz".
            val label: String = challengeLabels[type] ?: type
            AiChallengeContext(id = type, name = label)
        }
        return viewModel.apiService.aiRecipeRecommend(
            "Bearer $token",
            AiRecipeRequest(
                userInput = ideaPrompt,
                phase = phase ?: "elimination",
                activeChallenge = challengeContext,
                tolerated = tolerated.toList(),
                language = language ?: LanguageManager.getEffectiveLanguage(),
            ),
        )
    }
}
