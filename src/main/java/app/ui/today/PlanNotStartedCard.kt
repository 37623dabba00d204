/*
 * Shows a card for a plan that has not started, with a start button and, when starting today is
 * allowed, a skip button. The card holds no state of its own: the caller supplies canStartToday
 * and two MutableState flags. Each button either calls onStartClick or sets one of those flags,
 * and the caller observes the flag to react.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun PlanNotStartedCardContent(
    canStartToday: Boolean,
    startPending: MutableState<Boolean>,
    onStartClick: () -> Unit,
    skipped: MutableState<Boolean>
) {
    Card {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Every visible string goes through Localizer.localize at composition time, so the
            // caller supplies no text.
            Text(
                text = Localizer.localize("当前计划"),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = Localizer.localize("计划尚未开始"),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = Localizer.localize("准备好后再开始，计划从当天计时。你也可以先浏览和记录。"),
                style = MaterialTheme.typography.bodySmall,
            )
            // The start button takes one of two paths. When canStartToday is true it calls
            // onStartClick directly. Otherwise it only sets startPending to true and leaves the
            // caller to act on the request later, so onStartClick is never called from here in
            // that case.
            Button(
                onClick = {
                    if (canStartToday) {
                        onStartClick()
                    } else {
                        startPending.value = true
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(Localizer.localize("开始今天的复盘"))
            }
            // The skip option is composed only when starting today is possible. Clicking it sets
            // skipped to true, and nothing in this card sets it back to false.
            if (canStartToday) {
                TextButton(
                    onClick = { skipped.value = true },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(Localizer.localize("暂时跳过"))
                }
            }
        }
    }
}
