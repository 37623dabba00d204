/*
 * Renders the today's meals card: a title row with a progress pill, then one equal-width cell per
 * meal slot. Each cell's status comes from that slot's entry in logsBySlot. Each cell also gets
 * its own tap handler and detail handler. The shared showDialog and selectedSlot states are not
 * read here; they are handed to each cell's tap handler, so the caller owns and observes them.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.i18n.localized
import app.ui.theme.ThemeSpacing
import com.prirozo.app.data.local.entity.MealLogEntity

/**
 * 封装“今日饮食”标题行与餐次格子行；
 * 负责渲染各餐次的记录状态与对应的操作入口。
 */
internal class TodayMealSlotsContent(
    private val dimens: ThemeSpacing,
    private val currentIndex: Int,
    private val slots: List<String>,
    private val colors: ColorScheme,
    private val logsBySlot: Map<String, MealLogEntity?>,
    private val onQuickLog: (String) -> Unit,
    private val onClear: () -> Unit,
    private val showDialog: MutableState<MealLogEntity?>,
    private val selectedSlot: MutableState<String?>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(dimens.padding), verticalArrangement = Arrangement.spacedBy(dimens.gap), horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimens.gap)) {
                Text(text = "今日饮食".localized, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                // The day counts as complete only when currentIndex equals the slot count, which
                // switches the pill to primary colors; with four slots, 4 is done while 3 keeps
                // the muted surface.
                val isDone = currentIndex == slots.size
                Surface(
                    shape = CircleShape,
                    color = if (isDone) colors.primary else colors.surfaceContainerLow,
                    content = TodayMealSlotsEmphasisContent(progressIndex = currentIndex, isDone = isDone, tint = if (isDone) colors.onPrimary else colors.onSurfaceVariant)
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(dimens.gap), verticalAlignment = Alignment.Top) {
                slots.forEach { slot ->
                    val log = logsBySlot[slot]
                    // A quickLevel of low, mid, high or skip maps directly. Any other value,
                    // including null on an existing log, counts as RECORDED, and a slot missing
                    // from the map is PENDING.
                    val status = when (log?.quickLevel) {
                        "low" -> RecordStatus.LOW
                        "mid" -> RecordStatus.MID
                        "high" -> RecordStatus.HIGH
                        "skip" -> RecordStatus.SKIPPED
                        else -> if (log == null) RecordStatus.PENDING else RecordStatus.RECORDED
                    }
                    // Keyed on log and slot so the handler is rebuilt when that slot's log
                    // changes; otherwise the cell would keep acting on a stale log.
                    val onQuickLogEnhanced = remember(log, slot) {
                        TodayMealSlotsQuickLogPreviewContent(log = log, slot = slot, showDialog = showDialog, selectedSlot = selectedSlot)
                    }
                    // Also keyed on the callbacks, so a new onQuickLog or onClear from the caller
                    // replaces the ones captured earlier.
                    val onChallengeProxy = remember(log, onQuickLog, onClear) {
                        TodayMealSlotsChallengeEntryContent(log = log, onClear = onClear, onQuickLog = onQuickLog)
                    }
                    MealSlotCell(label = slot, state = status, onClick = onQuickLogEnhanced, onOpenDetail = onChallengeProxy, modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
