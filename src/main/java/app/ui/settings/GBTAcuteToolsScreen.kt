@file:JvmName("GutBrainTrainingUi")
@file:JvmMultifileClass

package app.ui.settings

import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.i18n.Localizer
import androidx.hilt.navigation.compose.hiltViewModel
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel

/**
 * The acute toolkit: short guided audios for moments of symptoms; a tap opens the GBT player.
 * [viewModel] is the course's model (the first commit's form, as ComposableRouter kind 26 restarts
 * it): taking it syncs which audio the server holds before a tool is played.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun GBTAcuteToolsScreen(
    onBack: () -> Unit,
    onTechniqueClick: (EmergencyActionItem) -> Unit,
    viewModel: GutBrainTrainingViewModel = hiltViewModel(),
) {
    val tools = remember { mutableStateOf(acuteTools()) }
    val scrollBehavior = androidx.compose.material3.TopAppBarDefaults.exitUntilCollapsedScrollBehavior(androidx.compose.material3.rememberTopAppBarState())
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = rememberComposableLambda(620743410, true, TopAppBarContent(scrollBehavior, onBack, 1)) as Any as @Composable () -> Unit,
    ) { padding ->
        Box(Modifier.fillMaxSize().testTag("gbt_acute_tools")) {
            GbtAcuteToolsLazyList(padding, tools) { onTechniqueClick(it as EmergencyActionItem) }
        }
    }
}

/** The tools, as the first commit lists them (SettingsContentLambda2); each id is also the audio asset id the player asks the server for. */
fun acuteTools(): List<EmergencyActionItem> = listOf(
    EmergencyActionItem("AC-1", Localizer.localize("腹痛 SOS"), Localizer.localize("3分钟把疼痛信号调小"), "🆘", 3, "AC-1"),
    EmergencyActionItem("AC-2", Localizer.localize("急便感 SOS"), Localizer.localize("3分钟把紧迫感调小"), "⚡", 3, "AC-2"),
    EmergencyActionItem("AC-3", Localizer.localize("餐前1分钟"), Localizer.localize("吃饭前的快速安定"), "🍽️", 3, "AC-3"),
    EmergencyActionItem("AC-4", Localizer.localize("出门前1分钟"), Localizer.localize("出门前的快速安定"), "🚪", 3, "AC-4"),
    EmergencyActionItem("AC-5", Localizer.localize("夜间惊醒"), Localizer.localize("夜里醒来时帮你重新入睡"), "🌙", 7, "AC-5"),
    EmergencyActionItem("AC-6", Localizer.localize("社交场前"), Localizer.localize("进入社交前的安定"), "🧑", 3, "AC-6"),
)
