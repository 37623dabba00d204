package app.ui.recipes

import i18n.localize

/** Texts of the AI recipe result page, read by key through [t]. */
@Suppress("PropertyName")
object AiRecipeResultTexts {
    val skill_ai_recipe_generator get() = localize("AI 食谱推荐")
    val ia_recipe_result get() = localize("按你的阶段和需求生成的食谱")
    val ia_recipe_copied get() = localize("已复制")
    val ia_recipe_copy_button get() = localize("复制")
    val ia_recipe_model_deepseek get() = localize("DeepSeek 生成")
    val ia_recipe_badge_recoverable get() = localize("可随时重新生成")
}

/** The localized text that key picks from [AiRecipeResultTexts]. */
fun t(key: AiRecipeResultTexts.() -> String): String = AiRecipeResultTexts.key()
