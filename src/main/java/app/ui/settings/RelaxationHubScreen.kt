package app.ui.settings

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.challenge.NavGraphLambda
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn

/** The relaxation hub: the gut-brain course, the acute toolkit and guided breathing. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RelaxationHubScreen(
    onNavigateBack: () -> Unit,
    onNavigateCourse: () -> Unit,
    onNavigateAcuteTools: () -> Unit,
    onNavigateBreathing: () -> Unit,
) {
    Scaffold(topBar = rememberComposableLambda(-1570490177, true, ScreenLambda(23, onNavigateBack)) as Any as @Composable () -> Unit) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding).testTag("relaxation_hub"),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item { RelaxPetalIllustration(ContentIllustration.CourseHero, Modifier.size(96.dp)) }
            // The breathing, course and acute-tools cards (the first commit's route lambda, kind 7).
            NavGraphLambda(onNavigateBreathing, onNavigateCourse, onNavigateAcuteTools, 7).invoke(this)
        }
    }
}

/**
 * One card of the relaxation hub: the type's illustration, a small category line, the title, the
 * description and the tag chips (RelaxHubLabelText); the whole card opens the tool.
 */
@Composable
fun RelaxHubCard(category: String, title: String, description: String, tags: List<String>, type: RelaxationType, onClick: () -> Unit) {
    Surface(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surfaceContainerLow) {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            RelaxHubIcon(type, Modifier.size(56.dp))
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(category, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    tags.forEach { tag ->
                        Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)) {
                            RelaxHubLabelText(tag).invoke(currentComposer, 0)
                        }
                    }
                }
            }
        }
    }
}

/** A relaxation tool's illustration, by its type. */
@Composable
fun RelaxHubIcon(type: RelaxationType, modifier: Modifier) {
    val icon = when (type) {
        RelaxationType.BREATHING -> ContentIllustration.HomeBreathing
        RelaxationType.BRAIN -> ContentIllustration.HomeCourse
        RelaxationType.TOOLS -> ContentIllustration.HomeAcute
    }
    RelaxPetalIllustration(icon, modifier)
}
