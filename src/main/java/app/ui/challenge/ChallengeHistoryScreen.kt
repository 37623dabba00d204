/*
 * Shows the challenge history screen as a scaffold with a back-navigating top bar, and builds its
 * body from the view model's state flow. Roadmap rows and history cards both turn a verdict code
 * into a label and an accent colour through verdictDisplay, so a verdict looks the same in both
 * places. A history card formats its date once per timestamp and remembers it across
 * recompositions.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.challenge.ChallengeCatalog
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.ui.theme.spacing
import com.prirozo.app.ui.challenge.ChallengeHistoryViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The view model comes from Hilt by default, so callers usually pass only the back action.
 */
@Composable
fun ChallengeHistoryScreen(onBack: () -> Unit, vm: ChallengeHistoryViewModel = hiltViewModel()) {
    // The State object itself, not a snapshot of its value, is handed to the content builder.
    val state = vm.state.collectAsState()

    // The scaffold's inner padding, which accounts for the top bar, is passed on to the built
    // content.
    Scaffold(
        topBar = {
            SettingsSubTopAppBar(
                title = Localizer.localize("挑战历史与进度"),
                onBack = onBack,
            )
        },
    ) { padding -> ChallengeHistoryContent(state)(padding) }
}

/**
 * The tested count is the number of keys in latestVerdicts, and totalGroups passes through
 * unchanged, so 3 verdicts and 8 groups give 3 and 8.
 */
@Composable
fun RoadmapCard(
    latestVerdicts: Map<String, String>,
    totalGroups: Int,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.spacing.sectionCorner),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        tonalElevation = 1.dp,
    ) {
        // Every group with a recorded verdict counts as tested.
        RoadmapCardContent(latestVerdicts.size, totalGroups, latestVerdicts as Map<String?, String?>)()
    }
}

/**
 * index is zero-based, and the badge shows index + 1, so the first group reads 1.
 */
@Composable
fun RoadmapRow(index: Int, group: ChallengeGroup, verdict: String?) {
    val (label, color) = verdictDisplay(verdict)
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            modifier = Modifier.size(24.dp),
            shape = RoundedCornerShape(50),
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(text = "${index + 1}", style = MaterialTheme.typography.labelSmall)
            }
        }
        Spacer(Modifier.width(8.dp))
        Text(
            text = group.icon + " " + Localizer.localize(group.name),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
        // A null verdict shows dimmed "not tested" text instead of a pill. A non-null code that
        // verdictDisplay does not know still gets a pill, with the fallback label and the primary
        // colour.
        if (verdict != null) {
            Surface(
                shape = RoundedCornerShape(50),
                color = color.copy(alpha = 0.12f),
            ) {
                RoadmapRowLabel(label, color.value.toLong()).invoke(currentComposer, 0)
            }
        } else {
            Text(
                text = Localizer.localize("未测试"),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
fun HistoryEntryCard(entry: ChallengeHistoryEntry) {
    val (label, color) = verdictDisplay(entry.verdict)
    // This is keyed only on dateMs, so a change of locale alone does not reformat a date that has
    // already been remembered.
    val dateStr = remember(entry.dateMs) {
        // SimpleDateFormat uses the default time zone, so the same timestamp can fall on a
        // different day elsewhere.
        val sdf = SimpleDateFormat("yyyy-MM-dd", LanguageManager.resolveLocale())
        sdf.format(Date(entry.dateMs))
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.spacing.cardCorner),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        tonalElevation = 1.dp,
    ) {
        HistoryEntryCard(color, entry, dateStr, label)()
    }
}

/** The group's icon in the history card's round badge. */
@Composable
fun EntryBadgeContent(entry: ChallengeHistoryEntry) {
    Box(contentAlignment = Alignment.Center) {
        // A null icon leaves the badge blank rather than failing.
        Text(text = entry.groupIcon.orEmpty(), style = MaterialTheme.typography.titleMedium)
    }
}

// Maps a verdict code to its display label and accent colour
@Composable
fun verdictDisplay(verdict: String?): Pair<String, androidx.compose.ui.graphics.Color> {
    val primary = MaterialTheme.colorScheme.primary
    // Matching is exact on the code string, and null and unknown codes fall to the last branch,
    // which shares the primary colour with tolerated.
    return when (verdict) {
        "tolerated" -> Localizer.localize("✅ 完全耐受") to primary
        "partial_low" -> Localizer.localize("⚠️ 部分（轻度）") to Color(0xFFFFC107)
        "partial_washout" -> Localizer.localize("🔶 部分（重度）") to Color(0xFFFF9800)
        "intolerant" -> Localizer.localize("❌ 完全不耐受") to Color(0xFFEF5350)
        else -> Localizer.localize("— 未测试") to primary
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsSubTopAppBar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBack, content = ChallengeComposables.lambdaTwo as @Composable () -> Unit) },
    )
}

/** The history list's first item: the roadmap of tested groups out of [totalScenarios]. */
@Composable
fun roadmapCard(latestVerdicts: Map<String, String>, totalScenarios: Int) = RoadmapCard(latestVerdicts, totalScenarios)
