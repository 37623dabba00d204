/*
 * Renders the body of a card that relates logged meals to later symptom scores, reading everything
 * from the MealTriggerAnalysis given at construction. The column shows a heading and a note, then
 * one of two branches: an empty-state prompt, or a pairing count, suspect rows and up to three
 * recent observations. A closing disclaimer follows either branch. Every string passes through
 * Localizer.localize, with the source-language text as its key.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class FoodTriggerSuspectCardContent(private val uiState: MealTriggerAnalysis) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = Localizer.localize("疑似触发规律"),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // The window length and the ≥6/10 threshold here are display text only. Nothing in
            // this composable checks them, so they must agree with whatever builds the analysis.
            Text(
                text = Localizer.localize("近 14 天 · 配对餐后 2 小时内的症状记录。腹胀、腹痛、排气任一项 ≥ 6/10 记为明显不适。2 小时仅为观察窗口，不能据此确认食物触发或排除更晚的反应。"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Only an empty observation list selects this branch. In that case suspects and
            // unpairedMealCount are not shown, even when they hold data.
            if (uiState.observations.isEmpty()) {
                Text(
                    text = Localizer.localize("还没有可配对的餐后观察"),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = Localizer.localize("记录吃了什么，再记录餐后症状（没有不适也可填写 0 分）。有一次配对后，这里就会展示食物和症状线索。"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                val observations = uiState.observations
                // These are positional arguments for {0} and {1}: first the paired observation
                // count, then unpairedMealCount. Swapping their order would swap the two numbers
                // in the sentence.
                val os = arrayOf<Any>(observations.size, uiState.unpairedMealCount)
                Text(
                    text = Localizer.localize("已配对 {0} 餐 · {1} 餐尚无可配对症状", *os),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium
                )
                val suspects = uiState.suspects
                // The divider is drawn only after at least one suspect row. It separates the
                // suspects from the observation list below.
                if (suspects.isNotEmpty()) {
                    for (suspect in suspects) {
                        SuspectRow(suspect)
                    }
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                }
                Text(
                    text = Localizer.localize("最近餐后观察"),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                // take(3) shows the first three items in whatever order the list arrives. With
                // fewer than three observations, all of them are shown.
                for (observation in observations.take(3)) {
                    MealObservationRow(observation)
                }
            }
            // This sits outside the if/else, so the disclaimer appears in both the empty and the
            // populated state.
            Text(
                text = Localizer.localize("单次观察不足以判断触发食物；多次关联也不代表因果。同餐食物、份量、压力和睡眠都可能影响感受。频率仅以有后续症状评分的餐次计算，未记录不视为无症状。仅心情/压力记录、来源不明的旧 0 分记录不计入；时间相同的多餐不作归因。"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
