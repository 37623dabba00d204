package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
    val ia_recipe_extra get() = localize("AI 生成内容仅供参考，不能代替医生或营养师的建议。")
}

/** The localized text that key picks from [AiRecipeResultTexts]. */
fun t(key: AiRecipeResultTexts.() -> String): String = AiRecipeResultTexts.key()

/** A page body that scrolls, inside the scaffold padding. */
@Composable
fun AppScrollColumn(padding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = content
    )
}

/** Room left below the last card of a page. */
@Composable
fun AppPageSpacer() {
    Spacer(Modifier.height(24.dp))
}
