/*
 * Shows today's logging progress and one entry per kind of record: meals, symptoms and bowel
 * movements. It reads the view model's todayStatus flow and derives a completed count from how
 * many of the three counts are above zero. It builds a header row with the title and a progress
 * pill, a row of three summary items and then three option rows. Each option row gets that kind's
 * count, is marked selected when the count is above zero, and receives a TabRouteAction built from
 * onNavigate with index 0, 1 or 2. LogOption and SummaryChip are the row and chip layouts, and
 * LogHubTip holds the title lambda once.
 */
package app.ui.loghub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Healing
import androidx.compose.material.icons.outlined.Restaurant
import androidx.compose.material.icons.outlined.Wc
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.Localizer
import com.prirozo.app.ui.loghub.LogHubViewModel

/**
 * Log hub sheet: today's progress over the three kinds of record and one option per kind.
 * Meals open the meal dashboard, symptoms and bowel movements their log forms.
 */
@Composable
fun LogHubSheet(onNavigate: (String) -> Unit, model: LogHubViewModel?) {
    // A supplied model is used as it is. Only when it is null does Hilt provide the view model
    // scoped to the nearest ViewModelStoreOwner, such as the current navigation entry.
    val vm = model ?: hiltViewModel<LogHubViewModel>()
    // collectAsState recomposes the sheet each time todayStatus emits, and the delegate reads its
    // current value.
    val status by vm.todayStatus.collectAsState()
    // One step per kind recorded today, so the badge reads 0/3 to 3/3.
    val completed = listOf(status.mealCount, status.symptomCount, status.bowelCount).count { it > 0 }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight makes the title box fill the remaining width, which pushes the progress
            // pill to the right end of the row.
            Box(Modifier.weight(1f)) { ComposableSingletons.logHubLambda.invoke(currentComposer, 0) }
            Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.primaryContainer) {
                // Only whether each count is above zero matters. With 2 meals, 0 symptoms and 1
                // bowel movement, completed is 2, not 3.
                TodayProgressText(completed).invoke(currentComposer, 0)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The raw counts are passed here, zeros included, so every kind shows in the summary
            // row even before its first record.
            IconLabelContent(Icons.Outlined.Restaurant, status.mealCount, Localizer.localize("餐食"), 0, 0).invoke(currentComposer, 0)
            IconLabelContent(Icons.Outlined.Healing, status.symptomCount, Localizer.localize("症状"), 0, 0).invoke(currentComposer, 0)
            IconLabelContent(Icons.Outlined.Wc, status.bowelCount, Localizer.localize("排便"), 0, 0).invoke(currentComposer, 0)
        }
        // Selected is true exactly when the count is above zero, so a row turns highlighted after
        // its first record today. The index given to TabRouteAction is 0 for meals, 1 for symptoms
        // and 2 for bowel movements.
        ContentLambda(Icons.Outlined.Restaurant, Localizer.localize("记录餐食"), Localizer.localize("餐食"), status.mealCount, status.mealCount > 0, TabRouteAction(onNavigate, 0) as () -> Unit, 0).invoke(currentComposer, 0)
        ContentLambda(Icons.Outlined.Healing, Localizer.localize("记录症状"), Localizer.localize("症状"), status.symptomCount, status.symptomCount > 0, TabRouteAction(onNavigate, 1) as () -> Unit, 0).invoke(currentComposer, 0)
        ContentLambda(Icons.Outlined.Wc, Localizer.localize("记录排便"), Localizer.localize("排便"), status.bowelCount, status.bowelCount > 0, TabRouteAction(onNavigate, 2) as () -> Unit, 0).invoke(currentComposer, 0)
        // The spacer stacks with the 12 dp column gap and the 12 dp bottom padding, leaving 32 dp
        // below the last option.
        Spacer(Modifier.size(8.dp))
    }
}

/** One row of the sheet; a kind already recorded today is shown selected, with its count. */
@Composable
fun LogOption(
    icon: ImageVector,
    label: String,
    contentDescription: String,
    count: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The whole rounded surface is clickable, so a tap anywhere on the row calls onClick.
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon's circle switches from the surface colour to primary when the row is
            // selected.
            Surface(shape = RoundedCornerShape(999.dp), color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface) {
                LogOptionIcon(selected, icon, contentDescription).invoke(currentComposer, 0)
            }
            Text(label, modifier = Modifier.weight(1f).padding(horizontal = 12.dp), style = MaterialTheme.typography.bodyLarge)
            // A zero or negative count shows no badge at all.
            if (count > 0) {
                Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.primary) {
                    LogOptionCount(count).invoke(currentComposer, 0)
                }
            }
        }
    }
}

/** Icon, today's count and label of one kind of record. */
@Composable
fun SummaryChip(icon: ImageVector, count: Int, label: String) {
    Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.surfaceContainer) {
        Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, modifier = Modifier.size(16.dp))
            // The count and label form one string, so count 2 reads "2 " followed by the label.
            // The icon has no content description, so accessibility services read only this text.
            Text("$count $label", modifier = Modifier.padding(start = 4.dp), style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** The sheet's title, held once in ComposableSingletons.logHubLambda. */
class LogHubTip {
    companion object {
        @JvmField
        val INSTANCE: @Composable () -> Unit = {
            Text(
                Localizer.localize("记录"),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
