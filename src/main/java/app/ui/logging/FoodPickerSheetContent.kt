/*
 * Builds a bottom-sheet style food picker as one Compose column, top to bottom: a title row with a
 * selection-count chip, a search field, a horizontal suggestion strip, a scrollable food list and
 * a confirm button. All state is owned by the caller and passed in. The composable reads the
 * search text, the selection state and the selected-foods list, so any outside change to them
 * recomposes the sheet. Content() must be called from a composable context.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.challenge.UiLambda
import app.i18n.Localizer
import app.ui.auth.StateSetter

/**
 * Creates no state of its own. The caller must share these same list and MutableState instances
 * with whatever code mutates them.
 */
class FoodPickerSheetContent(
    val suggestions: List<Any>,
    val foodList: List<Any>,
    val selectedFoods: SnapshotStateList<Any>,
    val onConfirm: () -> Unit,
    val searchQuery: MutableState<String>,
    val selectionState: MutableState<Any>
) {

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // 标题行：选择食物 + 已选数量 chip
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    Localizer.localize("\u9009\u62E9\u98DF\u7269"),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold
                )
                // The chip appears only when at least one food is chosen. Reading the
                // SnapshotStateList here recomposes the row whenever items are added or removed.
                if (selectedFoods.isNotEmpty()) {
                    Surface(
                        shape = RoundedCornerShape(999.dp),
                        color = MaterialTheme.colorScheme.primaryContainer
                    ) {
                        // The {0} slot receives selectedFoods.size, so three picked foods put 3
                        // into the chip text.
                        Text(
                            Localizer.localize("\u5DF2\u9009 {0} \u79CD", selectedFoods.size),
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    }
                }
            }

            OutlinedTextField(
                value = searchQuery.`value`,
                onValueChange = remember { StateSetter(searchQuery as MutableState<Any?>, 22) as (String) -> Unit },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = BristolBarDrawer.searchPlaceholder,
                leadingIcon = BristolBarDrawer.searchIcon,
                singleLine = true,
                shape = RoundedCornerShape(24.dp)
            )
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = remember(suggestions) { UiLambda(suggestions, selectionState, 12) as LazyListScope.() -> Unit }
            )
            HorizontalDivider()
            // weight(1f, fill = false) lets the list use leftover height but shrink to its
            // content. A short list therefore leaves the button directly below it, and a long list
            // scrolls rather than pushing the button out of view.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
                contentPadding = PaddingValues(vertical = 4.dp),
                content = remember(foodList, selectedFoods) { UiLambda(foodList, selectedFoods, 13) as LazyListScope.() -> Unit }
            )
            // The button is always enabled and always calls onConfirm, so the same action closes
            // an empty sheet and confirms a selection. imePadding keeps it above the on-screen
            // keyboard.
            Button(
                onClick = onConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .imePadding(),
                enabled = true,
                shape = RoundedCornerShape(999.dp)
            ) {
                // The label depends on the selection. With nothing selected it shows a fixed
                // string; otherwise the count fills the {0} slot, for example 2 for two picked
                // foods.
                Text(
                    if (selectedFoods.isEmpty()) Localizer.localize("\u5173\u95ED") else Localizer.localize(
                        "\u5B8C\u6210\uFF08\u5DF2\u9009 {0} \u79CD\uFF09",
                        selectedFoods.size
                    ),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
