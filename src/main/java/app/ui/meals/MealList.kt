/*
 * Renders the meal log as exactly one of three layouts, chosen in order. A spinner shows while
 * loading, an empty note with a retry button shows when there are no items, and otherwise a lazy
 * list shows. The caller owns the loading flag and the items and handles taps, holds and retries.
 */
package app.ui.meals

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import com.prirozo.app.data.local.entity.MealLogEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The logged meals, newest as given: a spinner while [loading]; with none, the empty note and a
 * retry ([onRetry]); else one row a meal (its type, time and note), tapped ([onItemClick]) or held
 * ([onItemLongClick]). The restart lambda is ScreenContentSlot's variant 1.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MealList(items: List<MealLogEntity>, loading: Boolean, onRetry: () -> Unit, onItemClick: (MealLogEntity) -> Unit, onItemLongClick: (MealLogEntity) -> Unit) {
    // Loading is checked first. A loading flag therefore hides even a non-empty list, and the
    // retry only appears when loading is false and the list is empty.
    when {
        loading -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        items.isEmpty() -> Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(Localizer.localize("暂无记录"), color = MaterialTheme.colorScheme.onSurfaceVariant)
            TextButton(onClick = onRetry) { Text(Localizer.localize("重试")) }
        }
        else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Keying rows by id keeps each row tied to its meal when the list changes. LazyColumn
            // requires the keys to be unique.
            items(items, key = { it.id }) { meal ->
                Column(
                    Modifier.fillMaxWidth()
                        .combinedClickable(onClick = { onItemClick(meal) }, onLongClick = { onItemLongClick(meal) })
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                ) {
                    // The meal's date is read as epoch milliseconds and shown in the default time
                    // zone, for example "03-07 08:30" after the localized meal type and two
                    // spaces.
                    Text(Localizer.localize(meal.mealType) + "  " + SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(meal.date)), style = MaterialTheme.typography.bodyLarge)
                    // A null or blank note adds no second line.
                    meal.freeText?.takeIf { it.isNotBlank() }?.let {
                        Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }
}
