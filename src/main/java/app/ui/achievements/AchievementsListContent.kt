package app.ui.achievements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize
import diet.fodmap.FodmapCatalog
import ui.tolerance.EmptyProfileCard
import ui.tolerance.ProfileSummaryCard
import ui.tolerance.ToleranceProfileState

/**
 * A list's items read from a state, by kind. Kind 7 (its one caller, the tolerance profile) is the
 * profile: the empty card until a group is assessed, else the summary card and one card per group
 * with its level and example foods.
 */
class AchievementsListContent(private val state: State<*>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val ui = state.value as ToleranceProfileState
        if (ui.assessed.isEmpty()) {
            scope.item { Card(Modifier.fillMaxWidth()) { EmptyProfileCard(ui.loading)() } }
            return
        }
        scope.item { Card(Modifier.fillMaxWidth()) { ProfileSummaryCard(ui)() } }
        scope.items(ui.assessed, key = { it.key }) { verdict ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    val group = FodmapCatalog.groupsByKey[verdict.key]
                    Text(
                        "${group?.emoji.orEmpty()} ${localize(verdict.label)}",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(localize(verdict.tolerance.description), style = MaterialTheme.typography.bodyMedium)
                    val examples = ui.classExamples[verdict.key].orEmpty()
                    if (examples.isNotEmpty()) {
                        Text(
                            localize("例如：") + examples.joinToString("、"),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
