/*
 * A composable status tile; the kind passed on each call picks what is drawn from one
 * DormeToEntity and an index.
 */
package app.ui.today

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prirozo.app.data.local.entity.DormeToEntity
import app.i18n.Localizer

/** 状态格：kind 0–2 为症状评分，其余为 BowelCountChip。 */
class TodayStatusTile(
    private val symptom: DormeToEntity,
    private val index: Int,
) {
    @Composable
    fun Content(
        kind: Int,
        tileModifier: Modifier,
    ) {
        // Kinds 0, 1 and 2 show the bloating, pain and gas scores; any other kind, negatives
        // included, shows BowelCountChip with index.
        when (kind) {
            0 -> SymptomScoreChip(Localizer.localize("腹胀"), symptom.bloating, tileModifier)
            1 -> SymptomScoreChip(Localizer.localize("腹痛"), symptom.pain, tileModifier)
            2 -> SymptomScoreChip(Localizer.localize("排气"), symptom.gas, tileModifier)
            else -> BowelCountChip(index, tileModifier)
        }
    }
}
