package app.ui.achievements

import achievements.Achievement
import achievements.AchievementCatalog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.localize
import com.prirozo.app.ui.achievements.AchievementsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Badge list by tier; unlocked badges show their unlock date. */
@Composable
fun AchievementsScreen(onBack: () -> Unit, viewModel: AchievementsViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    Scaffold(
        // The first commit's top bar: title and back icon (ScreenContentLambda variant 1).
        topBar = ScreenContentLambda(1, onBack) as @Composable () -> Unit,
    ) { padding ->
        // The first commit's list: summary card, then each tier's title and badges (StateBoundLambda kind 0).
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = remember(state) { StateBoundLambda(state, 0) },
        )
    }
}

@Composable
internal fun AchievementRow(achievement: Achievement, isUnlocked: Boolean, unlockedTime: Long?) {
    Card(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(achievement.emoji, fontSize = 28.sp)
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(localize(achievement.title), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                Text(localize(achievement.description), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                if (unlockedTime != null) {
                    Text(
                        localize("{0} 解锁", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(unlockedTime))),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            if (isUnlocked) {
                Icon(Icons.Filled.CheckCircle, localize("已解锁"), tint = MaterialTheme.colorScheme.primary)
            } else {
                Icon(Icons.Outlined.RadioButtonUnchecked, localize("未解锁"), tint = MaterialTheme.colorScheme.outline)
            }
        }
    }
}

@Composable
internal fun StreakStatCell(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
