package ui.tolerance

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

/** Tolerance profile: the level found per FODMAP group in the challenge, with example foods. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToleranceProfileScreen(
    onNavigate: () -> Unit,
    viewModel: ToleranceProfileViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(localize("耐受画像")) },
                navigationIcon = {
                    IconButton(onClick = onNavigate) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localize("返回"))
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (state.assessed.isEmpty()) {
                item { Card(Modifier.fillMaxWidth()) { EmptyProfileCard(state.loading)() } }
            } else {
                item { Card(Modifier.fillMaxWidth()) { ProfileSummaryCard(state)() } }
                items(state.assessed, key = { it.key }) { verdict ->
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            val group = FodmapCatalog.groupsByKey[verdict.key]
                            Text(
                                "${group?.emoji.orEmpty()} ${localize(verdict.label)}",
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleMedium
                            )
                            Text(localize(verdict.tolerance.description), style = MaterialTheme.typography.bodyMedium)
                            val examples = state.classExamples[verdict.key].orEmpty()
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
    }
}
