package app.ui.settings

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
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
 * The profile page reached from settings: name (editable), plan week and phase, record counts and
 * the last days' symptom averages, with shortcuts to today and to the knowledge hub.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileDetailScreen(
    onBack: () -> Unit,
    onNavigateToday: () -> Unit,
    onNavigateLearn: () -> Unit,
    viewModel: ProfileDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    var editing by remember { mutableStateOf(false) }
    var nameInput by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(localize("个人资料")) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(MaterialTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(MaterialTheme.spacing.medium)) {
                    Row {
                        Text(
                            text = state.displayName.ifBlank { localize("未设置昵称") },
                            style = MaterialTheme.typography.titleLarge,
                            modifier = Modifier.weight(1f).testTag("profile_display_name"),
                        )
                        IconButton(onClick = { nameInput = state.displayName; editing = true }) {
                            Icon(Icons.Default.Edit, stringResource(R.string.edit), Modifier.size(18.dp))
                        }
                    }
                    Text(localize("计划第 {0} 周", state.currentWeek), style = MaterialTheme.typography.labelSmall)
                    if (state.ibsSubtype.isNotBlank()) Text(localize(state.ibsSubtype))
                }
            }
            // The plan's phase bar and week dots (the first commit's phase timeline section).
            Card(modifier = Modifier.fillMaxWidth()) { PhaseTimelineSectionLambda(state.currentPhase, state.currentWeek)() }
            Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
                ProfileStatTile(localize("开始天数"), state.daysSinceStart.toString(), Icons.Default.CalendarMonth, Modifier.weight(1f))
                ProfileStatTile(localize("饮食记录"), state.mealLogCount.toString(), Icons.Default.Restaurant, Modifier.weight(1f))
                ProfileStatTile(localize("记录率"), "${state.recordingRate}%", Icons.Default.CheckCircle, Modifier.weight(1f))
            }
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(MaterialTheme.spacing.medium)) {
                    Text(localize("近 7 天症状（{0} 条）", state.last7SymptomsCount), style = MaterialTheme.typography.titleSmall)
                    Text(localize("腹胀") + "  " + "%.1f".format(state.avgBloating))
                    Text(localize("腹痛") + "  " + "%.1f".format(state.avgPain))
                    Text(localize("胀气") + "  " + "%.1f".format(state.avgGas))
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
                OutlinedButton(onClick = onNavigateToday, modifier = Modifier.weight(1f)) { Text(localize("今日")) }
                OutlinedButton(onClick = onNavigateLearn, modifier = Modifier.weight(1f)) { Text(localize("知识")) }
            }
        }
    }

    if (editing) {
        AlertDialog(
            onDismissRequest = { editing = false },
            title = { Text(localize("修改昵称")) },
            text = { OutlinedTextField(value = nameInput, onValueChange = { nameInput = it }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = { viewModel.saveDisplayName(nameInput); editing = false }) { Text(localize("保存")) }
            },
            dismissButton = { TextButton(onClick = { editing = false }) { Text(localize("取消")) } },
        )
    }
}

@Composable
fun ProfileStatTile(label: String, value: String, icon: ImageVector, modifier: Modifier) {
    Card(modifier = modifier, content = { ProfileStatTileContent(icon, value, label)() })
}

/** The profile's two quick links: the weekly report and the gut-brain course. */
@Composable
fun QuickActionsSection(onNavigateReport: () -> Unit, onNavigateBrain: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Surface(
            onClick = onNavigateReport,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLow,
            content = QuickActionButtonContent(Icons.Filled.Assessment, localize("本周周报")),
        )
        Surface(
            onClick = onNavigateBrain,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLow,
            content = QuickActionButtonContent(Icons.Filled.Psychology, localize("肠脑训练")),
        )
    }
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
