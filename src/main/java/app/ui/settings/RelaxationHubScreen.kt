package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** The relaxation hub: the gut-brain course, the acute toolkit and guided breathing. */
@Composable
fun RelaxationHubScreen(
    onNavigateBack: () -> Unit,
    onNavigateCourse: () -> Unit,
    onNavigateAcuteTools: () -> Unit,
    onNavigateBreathing: () -> Unit,
) {
    Scaffold(topBar = { GbtTopBar(Localizer.localize("放松中心"), onNavigateBack) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).testTag("relaxation_hub"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            RelaxPetalIllustration(ContentIllustration.CourseHero, Modifier.size(96.dp))
            GbtCard(Localizer.localize("肠脑训练"), Localizer.localize("7 周引导音频课程"), false, onNavigateCourse)
            GbtCard(Localizer.localize("急性工具包"), Localizer.localize("症状出现时随时使用，每次 2–5 分钟"), false, onNavigateAcuteTools)
            GbtCard(Localizer.localize("呼吸练习"), Localizer.localize("跟随节奏，放松身心"), false, onNavigateBreathing)
        }
    }
}
