/*
 * Shows a full-size lazy list tagged gbt_weeks for tests. Its items come from LazyColumnContent,
 * built from the constructor values, and invoke itself only adds padding and 16dp spacing.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.dp

class WeeksListContent(
    private val weeks: Set<String>,
    private val content: (Int) -> Unit,
    private val completed: Boolean,
    private val currentWeek: Int,
    private val selectedWeek: MutableState<Boolean?>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
                // Only the top inset from innerPadding is added to the 8dp top. For example, a
                // 56dp inset gives 64dp. Side and bottom padding stay fixed.
                val listPadding = PaddingValues(start = 24.dp, top = 8.dp + innerPadding.calculateTopPadding(), end = 24.dp, bottom = 32.dp)
                // remember is keyed on all five inputs, so LazyColumnContent is rebuilt only when
                // one of them changes. The key is the selectedWeek holder itself, so changes to
                // its value do not rebuild it.
                val itemsContent = remember(weeks, content, completed, currentWeek, selectedWeek) { LazyColumnContent(weeks, content, completed, currentWeek, selectedWeek) }
                LazyColumn(
                    Modifier.fillMaxSize().testTag("gbt_weeks"),
                    contentPadding = listPadding,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    content = itemsContent,
                )
    }
}
