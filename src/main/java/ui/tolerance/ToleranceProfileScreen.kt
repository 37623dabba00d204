/*
 * Shows the user's tolerance profile. The screen collects the view model's state and hands that
 * state holder to ToleranceProfileScreenContent as the Scaffold body. The top bar comes from
 * ScreenLambda 27 wrapped under a fixed key. CategoryVerdictCard draws one FODMAP group as a card:
 * its emoji and label, then its level's description or an untested notice, then example foods when
 * any are given.
 */
package ui.tolerance

import app.ui.settings.ScreenLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.localize
import com.prirozo.app.ui.tolerance.ToleranceProfileViewModel
import diet.fodmap.FodmapCatalog
import diet.fodmap.UserItem

/** Tolerance profile: the level found per FODMAP group in the challenge, with example foods. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToleranceProfileScreen(
    onNavigate: () -> Unit,
    viewModel: ToleranceProfileViewModel = hiltViewModel(),
) {
    // The State holder itself, not its current value, is passed on. The content therefore reads
    // the state when it recomposes rather than when this function does.
    val stateState = viewModel.state.collectAsState()
    // rememberComposableLambda keeps the top bar lambda under a fixed key, so recompositions reuse
    // it instead of building a new one.
    Scaffold(
        topBar = rememberComposableLambda(1306606923, true, ScreenLambda(27, onNavigate)) as Any as @Composable () -> Unit,
        content = ToleranceProfileScreenContent(stateState)
    )
}

/** A FODMAP group's card: its name, its level (or that it is untested) and example foods. */
@Composable
fun CategoryVerdictCard(item: UserItem, examples: List<String>) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                "${item.group.emoji} ${localize(item.group.label)}",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // A null level means the group has no result yet. The description and the fallback
            // text both pass through localize.
            Text(localize(item.level?.description ?: "未测试"), style = MaterialTheme.typography.bodyMedium)
            // For an empty list the whole line is left out, rather than the prefix being shown
            // with nothing after it.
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
