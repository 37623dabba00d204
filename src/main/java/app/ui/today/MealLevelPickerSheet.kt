/*
 * Builds the picker sheet where a meal is tagged with a FODMAP level or marked skipped, with
 * optional save and delete rows. Tapping a row changes no state here. It only reports a level
 * string through onLevelSelected, so the highlight moves only when the caller passes that value
 * back as selectedLevel. The action rows appear only when their callbacks are given, and each also
 * fires onCancel if one is supplied.
 */
package app.ui.today

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content.
 */
@Composable
fun ColumnScope.MealLevelPickerSheet(
    mealName: String, selectedLevel: String,
    onLevelSelected: (String) -> Unit, onPrimaryAction: (() -> Unit)?,
    onCancel: (() -> Unit)? = null, onSecondaryAction: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The meal name is localized first and then placed into the {0} slot of the localized
        // title template.
        Text(
            text = Localizer.localize("{0}·选择 FODMAP 等级", Localizer.localize(mealName)),
            style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(top = 4.dp, bottom = 6.dp)
        )
        // Each option's key is compared with selectedLevel, so only "low", "mid" or "high"
        // highlight a row here. Any other value, including an empty string, leaves all three rows
        // plain.
        listOf(
            LevelOption("low", "✅", Localizer.localize("低 FODMAP"), Localizer.localize("全天可自由摄入")),
            LevelOption("mid", "⚠\uFE0F", Localizer.localize("中 FODMAP"), Localizer.localize("注意份量，不超日限额")),
            LevelOption("high", "❌", Localizer.localize("高 FODMAP"), Localizer.localize("排除期应避开此餐"))
        ).forEach { opt ->
            val sel = selectedLevel == opt.level
            Surface(
                onClick = { onLevelSelected(opt.level) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = when { sel && opt.level == "low" -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.55f); sel && opt.level == "mid" -> MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.55f); sel && opt.level == "high" -> MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.55f); else -> MaterialTheme.colorScheme.surfaceContainerLow },
                border = BorderStroke(1.5.dp, when { sel && opt.level == "low" -> MaterialTheme.colorScheme.primary.copy(alpha = 0.6f); sel && opt.level == "mid" -> MaterialTheme.colorScheme.tertiary.copy(alpha = 0.6f); sel && opt.level == "high" -> MaterialTheme.colorScheme.error.copy(alpha = 0.6f); else -> Color.Transparent }),
            ) { LevelOptionContent(opt, sel) }
        }
        // "skip" is a fourth choice that uses neutral onSurfaceVariant tints instead of a level
        // color.
        val skipSel = selectedLevel == "skip"
        Surface(
            onClick = { onLevelSelected("skip") }, modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = if (skipSel) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.12f) else MaterialTheme.colorScheme.surfaceContainerLow,
            border = if (skipSel) BorderStroke(1.5.dp, MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f)) else BorderStroke(1.dp, Color.Transparent),
        ) { SkippedOptionContent(skipSel) }
        if (onPrimaryAction != null) {
            Surface(
                onClick = { onCancel?.invoke(); onPrimaryAction() }, modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
            ) { LevelSaveOrLogContent() }
        }
        // Only offered once a level has been chosen
        if (onSecondaryAction != null && !selectedLevel.isBlank()) {
            // "skip" is not blank, so this row also shows once skip is chosen. onSecondaryAction
            // runs first and onCancel after it.
            Surface(
                onClick = { onSecondaryAction(); onCancel?.invoke() }, modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.2f)
            ) { DeleteFoodContent() }
        }
    }
}
