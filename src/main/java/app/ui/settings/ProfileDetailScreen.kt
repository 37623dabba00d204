package app.ui.settings
import app.ui.challenge.TextButtonContent

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.prirozo.app.TodayRecordHeader
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.i18n.localize
import app.ui.theme.spacing
import com.prirozo.app.ui.settings.ProfileDetailViewModel

/**
 * The profile page reached from settings: the first commit's profile content (avatar, subtype,
 * plan figures, phase timeline, symptom chart, challenge summary, quick links, name and IDs,
 * membership) under the top bar, with the nickname dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileDetailScreen(
    onBack: () -> Unit,
    onNavigateToday: () -> Unit,
    onNavigateLearn: () -> Unit,
    viewModel: ProfileDetailViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    val editing = remember { mutableStateOf(false) }
    val nameInput = remember { mutableStateOf("") }
    val deviceIdSuffix = remember { viewModel.authRepository.getDeviceId().takeLast(8) }

    Scaffold(
        topBar = rememberComposableLambda(-1287508427, true, ScreenLambda(19, onBack)) as Any as @Composable () -> Unit,
    ) { padding ->
        ProfileDetailContent2(padding, state, deviceIdSuffix, onNavigateToday, onNavigateLearn, nameInput, editing)
    }

    if (editing.value) {
        AlertDialog(
            onDismissRequest = { editing.value = false },
            title = ProfileComposables.lambda3 as @Composable () -> Unit,
            // The nickname field is the first commit's (TextButtonContent kind 15: at most 20 characters).
            text = TextButtonContent(nameInput, 15) as Any as @Composable () -> Unit,
            // The save button is the first commit's (TodayRecordHeader's profile kind saves the name, then closes).
            confirmButton = { TodayRecordHeader(viewModel, nameInput, editing, 9).invoke(currentComposer, 0) },
            dismissButton = ButtonContent(0, nameInput, editing, state) as Any as @Composable () -> Unit,
        )
    }
}

/** A plan figure: its icon, the value large and the label under it, in a rounded tile. */
@Composable
fun ProfileStatTile(label: String, value: String, icon: ImageVector, modifier: Modifier) {
    Surface(modifier = modifier, shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceContainerLow) {
        ProfileStatTileContent(icon, value, label)()
    }
}

/** One line of the profile's info card: the label, the value and an optional trailing action. */
@Composable
fun ProfileRow(label: String, value: String, trailing: Any? = null) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.testTag("profile_$label"))
        @Suppress("UNCHECKED_CAST")
        (trailing as (@Composable () -> Unit)?)?.invoke()
    }
}

/** The membership row of the profile: member until a date, or not a member. */
@Composable
fun MembershipStatusContent(profileState: State<ProfileUiState>) {
    val s = profileState.value
    val expires = s.expiresAtMs
    ProfileRow(
        localize("会员状态"),
        when {
            !s.isMember -> localize("未开通")
            expires != null -> localize("有效期至 {0}", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expires)))
            else -> localize("已开通")
        },
    )
}

/** The plan's phase timeline in a card. */
@Composable
fun PhaseTimelineSection(currentPhase: String, currentWeek: Int) {
    Card(modifier = Modifier.fillMaxWidth()) { PhaseTimelineSectionLambda(currentPhase, currentWeek)() }
}

/** The last seven days' symptom averages as the mini chart, in a card. */
@Composable
fun SymptomMiniChartSection(avgBloating: Double, avgPain: Double, avgGas: Double, last7SymptomsCount: Int) {
    Card(modifier = Modifier.fillMaxWidth()) { SymptomMiniChart(avgBloating, avgPain, avgGas, last7SymptomsCount) }
}

/** One symptom's average (0 to 10) as a labelled bar in the symptom's colour. */
@Composable
@JvmName("SymptomMiniBar") // MetricValueLambda restarts it by this name
fun SymptomMiniBar(label: String, value: Double, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, Modifier.width(40.dp), style = MaterialTheme.typography.labelMedium)
        // The bar is the first commit's SymptomBarContent (track, then the fill for value / 10).
        BoxWithConstraints(Modifier.weight(1f).height(8.dp)) { SymptomBarContent(value, color)(this) }
        Text("%.1f".format(value), style = MaterialTheme.typography.labelMedium)
    }
}

/** How many FODMAP groups the reintroduction challenge has finished: the first commit's ChallengeSummaryContent in a card. */
@Composable
fun ChallengeSummarySection(completedChallengeGroups: Int) {
    Card(modifier = Modifier.fillMaxWidth()) { ChallengeSummaryContent(completedChallengeGroups)() }
}

/** The profile's two quick links: the weekly report and the gut-brain course. */
@Composable
fun QuickActionsSection(onNavigateReport: () -> Unit, onNavigateBrain: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        QuickActionButton(Icons.Filled.Assessment, localize("本周周报"), onNavigateReport, Modifier.weight(1f))
        QuickActionButton(Icons.Filled.Psychology, localize("肠脑训练"), onNavigateBrain, Modifier.weight(1f))
    }
}

/** One quick action (RoutedComposableLambda kind 16 restarts it): the first commit's QuickActionButtonContent on a tappable tile. */
@Composable
fun QuickActionButton(icon: ImageVector, text: String, onClick: () -> Unit, modifier: Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
    ) { QuickActionButtonContent(icon, text)() }
}

/** One phase of the plan's timeline: a bar (filled for the current phase), its name and weeks. */
@Composable
fun PhaseSegment(label: String, weeks: String, selected: Boolean, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Box(Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)).background(if (selected) colors.primary else colors.surfaceContainerHigh))
        Text(
            label,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            color = if (selected) colors.primary else colors.onSurfaceVariant,
        )
        Text(weeks, style = MaterialTheme.typography.labelSmall, color = colors.onSurfaceVariant)
    }
}

/** A profile section's card: the caller's rows inside a rounded surface, as the About page's InfoCard. */
@Composable
fun ProfileInfoCard(content: @Composable () -> Unit) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surfaceContainerLowest) {
        Column(Modifier.padding(16.dp)) { content() }
    }
}
