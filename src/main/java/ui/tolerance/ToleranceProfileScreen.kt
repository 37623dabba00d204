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

/** Tolerance profile: the level found per FODMAP group in the challenge, with example foods. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToleranceProfileScreen(
    onNavigate: () -> Unit,
    viewModel: ToleranceProfileViewModel = hiltViewModel(),
) {
    val stateState = viewModel.state.collectAsState()
    Scaffold(
        topBar = rememberComposableLambda(1306606923, true, ScreenLambda(27, onNavigate)) as Any as @Composable () -> Unit,
        content = ToleranceProfileScreenContent(stateState)
    )
}
