package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.i18n.Localizer
import com.prirozo.app.R

/** The acute toolkit: short guided audios for moments of symptoms; a tap opens the GBT player. */
@Composable
fun GBTAcuteToolsScreen(onBack: () -> Unit, onTechniqueClick: (EmergencyActionItem) -> Unit) {
    val tools = remember { mutableStateOf(acuteTools()) }
    Scaffold(topBar = { GbtTopBar(Localizer.localize("急性工具包"), onBack) }) { padding ->
        Box(Modifier.fillMaxSize().testTag("gbt_acute_tools")) {
            GbtAcuteToolsLazyList(padding, tools) { onTechniqueClick(it as EmergencyActionItem) }
        }
    }
}

/** The tools; each id is also the audio asset id the player asks the server for. */
fun acuteTools(): List<EmergencyActionItem> = listOf(
    EmergencyActionItem("acute_abdominal_pain", Localizer.localize("腹痛时"), Localizer.localize("放松腹部，缓和疼痛"), "🆘", 3, "acute_abdominal_pain"),
    EmergencyActionItem("acute_urgency", Localizer.localize("急迫感"), Localizer.localize("稳住呼吸，度过急迫"), "⚡", 3, "acute_urgency"),
    EmergencyActionItem("acute_before_meal", Localizer.localize("餐前"), Localizer.localize("平静地开始用餐"), "🍽️", 3, "acute_before_meal"),
    EmergencyActionItem("acute_before_outing", Localizer.localize("出门前"), Localizer.localize("减轻出门的紧张"), "🚪", 3, "acute_before_outing"),
    EmergencyActionItem("acute_before_social", Localizer.localize("社交前"), Localizer.localize("从容面对聚会"), "🧑", 3, "acute_before_social"),
    EmergencyActionItem("acute_night_waking", Localizer.localize("夜间醒来"), Localizer.localize("帮助重新入睡"), "🌙", 7, "acute_night_waking"),
)
