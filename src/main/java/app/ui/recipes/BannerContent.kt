/*
 * Builds the body of the result card: copy controls, then the selectable markdown text, then a
 * small disclaimer, stacked in a padded column. The same text and copiedState go to the copy
 * controls, so the copied flag is held by the caller and is kept when this composable recomposes.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun BannerContent(
    colorScheme: ColorScheme,
    text: String,
    clipboardManager: ClipboardManager,
    copiedState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // FlowRow wraps the copy controls onto further lines, 8 dp apart, when the width is too
        // narrow for one row.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            AiRecipeResultCopyContent(colorScheme, text, clipboardManager, copiedState)
        }
        // SelectionContainer lets the user select parts of the rendered text, separate from the
        // whole-text copy above.
        SelectionContainer {
            RecipeTextColumn(text)
        }
        // A fixed Chinese notice that the content is AI-generated, for reference only and not
        // medical advice, dimmed to 82% alpha.
        Text(
            text = Localizer.localize("本内容由人工智能模型生成或辅助分析，仅供参考，不构成医疗诊断、治疗或用药建议。"),
            modifier = Modifier.fillMaxWidth(),
            color = colorScheme.onSurfaceVariant.copy(alpha = 0.82f),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
