/*
 * Stacks a subtitle, one clickable card per alternative food and a closing hint in a single
 * column. Cards come from ChallengeCatalog.alternativesFor in the order it returns them. A card
 * counts as selected when its food string equals selectedFood. The body keeps no state of its own:
 * a tap only passes the option to onSelect, and the highlight moves only once the caller supplies
 * a new selectedFood.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer.localize
import app.challenge.ChallengeCatalog

private val FOOD_OPTION_SHAPE = RoundedCornerShape(12.dp)

/**
 * 第 1 天可换同组食物弹窗正文：副标题 + 若干选项卡 + 底部提示。
 */
@Composable
internal fun FoodSwapDialogBody(
    state: ChallengeGroup,
    selectedFood: String,
    onSelect: (TestFoodOption) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // fodmapType is cut before the first " —" and then before the first "（", so a value like
        // "X — detail" becomes just "X" for the {0} slot.
        Text(
            localize(
                "以下食物都含 {0}，换着测目的相同。选哪个看你更方便、更爱吃。",
                state.fodmapType.substringBefore(" —").substringBefore("（")
            ),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        ChallengeCatalog.alternativesFor(state).forEachIndexed { index: Int, option: TestFoodOption ->
            val isSelected = option.food == selectedFood
            // Because selection compares food strings, two alternatives with the same food would
            // both appear selected.
            Surface(
                onClick = { onSelect(option) },
                shape = FOOD_OPTION_SHAPE,
                color = if (isSelected) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.45f)
                else MaterialTheme.colorScheme.surfaceContainerHighest,
                modifier = Modifier.fillMaxWidth()
            ) {
                FoodOptionContent(isSelected, option, index)
            }
        }
        Text(
            localize("提示：只有第 1 天可以更换；开始记录后为保证结果准确，本组将固定这种食物。"),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
