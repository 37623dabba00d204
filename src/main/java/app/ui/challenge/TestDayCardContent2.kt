/*
 * Renders one day's card for a food challenge test from the day option, its 1-based day number and
 * the group info. State lives outside: the card flips expandedState from a toggle row and writes
 * the chosen severity into holderState. Confirm and cancel are passed to the callers' lambdas. The
 * order is summary, optional toggle row, tip, doses, optional caution, optional stacking warning,
 * severity picker, then the two buttons.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Card content of a single test day: summary, tip, doses, warnings, severity picker and actions.
class TestDayCardContent2 (
  val showActions: Boolean,
  val day: TestFoodOption,
  val dayNumber: Int,
  val dayInfo: ChallengeGroup,
  val expandedState: MutableState<Boolean>,
  val holderState: MutableState<SeverityOption?>,
  val onConfirm: () -> Unit,
  val onCancel: () -> Unit,
) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    Column(modifier = Modifier
              .padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.Start) {
      Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f), modifier = Modifier
                .fillMaxWidth()) {
        // Builds a new summary renderer for this day and number and invokes it at once inside the
        // tinted surface.
        TestDayCardContent(day, dayNumber)()
      }
      // The expand toggle row appears only when actions are enabled. When it is hidden, nothing in
      // this card changes expandedState.
      if (showActions) {
        // The remembered lambda reads expandedState.value at click time, so each click flips the
        // current value rather than a captured one.
        val onToggle = remember { { expandedState.value = !expandedState.value } }
        Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.primary.copy(alpha = 0.10000000149011612f), modifier = Modifier
                  .fillMaxWidth(), onClick = onToggle) {
          ChallengeRowContent(day, dayInfo)
        }
      }
      // Tip for the current day; empty when the day has no note
      Text(text = "\ud83d\udca1 " + day.dayNotes.getOrElse(dayNumber - 1) { "" }, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
      // Gets the whole dose list plus the day number, leaving the choice of which dose to stress
      // to AllDosesRow.
      AllDosesRow(day.dayDoses, dayNumber)
      // An empty caution string hides the whole icon-and-text row instead of drawing a bare icon.
      if (dayInfo.caution.length > 0) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
          Icon(imageVector = Icons.Filled.Warning, contentDescription = null, modifier = Modifier
                    .padding(top = 1.dp).size(16.dp), tint = Color(4294940672L))
          Text(text = dayInfo.caution, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
      }
      // The stacking warning box appears only when the text is non-empty. It shows a small header
      // row with an icon and label above the warning text.
      if (dayInfo.stackingWarning.length > 0) {
        Surface(shape = MaterialTheme.shapes.small, color = MaterialTheme.colorScheme.surfaceContainerHighest, modifier = Modifier
                  .fillMaxWidth()) {
          Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start, modifier = Modifier
                    .padding(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
              Icon(imageVector = Icons.Filled.Warning, contentDescription = null, modifier = Modifier
                        .padding(top = 1.dp).size(14.dp), tint = Color(4294940672L))
              Text(text = "사용 충돌 참고", style = MaterialTheme.typography.labelSmall, color = Color(4294940672L))
            }
            Text(text = dayInfo.stackingWarning, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
          }
        }
      }
      HorizontalDivider()
      // Picking or clearing a severity stores it, null included, straight into the shared holder.
      val onSeverityChange = remember { { severity: SeverityOption? -> holderState.value = severity } }
      // component1() reads the holder's current value, so a new selection recomposes the picker
      // with that option.
      SeveritySelector(holderState.component1(), onSeverityChange)
      Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        Button(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(22.dp), onClick = onConfirm) {
          // The button label comes from a renderer keyed on the day number and drawn in the
          // button's RowScope.
          TestDayButtonLambda(dayNumber)(this)
        }
        TextButton(onClick = onCancel, content = ButtonLabels.textButtonLabel)
      }
    }
  }
}
