package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.currentComposer
import com.prirozo.app.TodayRecordHeader
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prirozo.app.data.remote.Commission
import com.prirozo.app.ui.settings.KOLViewModel

/**
 * Creator program: the first commit's top bar (title, back through ScreenLambda 4, refresh through LazyInvoker 15 once
 * the dashboard shows) over CreatorProgramContent, which fades between loading, the intro with apply-by-email, and
 * the creator's dashboard.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun creatorProgramScreen(onBack: () -> Unit, viewModel: KOLViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    Scaffold(
        modifier = Modifier.testTag("creator_program_page"),
        // The first commit's top bar (TodayRecordHeader kind 5: title, back, refresh on the dashboard).
        topBar = { TodayRecordHeader(onBack, viewModel, state, 5).invoke(currentComposer, 0) },
    ) { padding -> CreatorProgramContent(state, padding) }
}

/** One titled list of the program intro. */
@Composable
fun creatorSection(title: String, items: List<String>) {
    Column(Modifier.padding(horizontal = 20.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        items.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
    }
}

/** One commission: order, amount and settlement status. */
@Composable
fun commissionRow(commission: Commission) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(commission.orderId, style = MaterialTheme.typography.bodySmall)
        Text("¥%.2f".format(commission.amountFen / 100.0), style = MaterialTheme.typography.bodyMedium)
        // The settlement badge: the first commit's CommissionStatusText on its container colour.
        val pending = commission.status == "pending"
        Surface(shape = RoundedCornerShape(6.dp), color = if (pending) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.primaryContainer) {
            CommissionStatusText(pending).invoke(currentComposer, 0)
        }
    }
}

/**
 * The intro's apply step (ScreenContentLambda id 21 restarts it): the first commit's CreatorContactContent, the
 * apply-by-email button and where to write, in a list item of its own as that piece takes one.
 */
@Composable
fun applyContent() {
    val context = androidx.compose.ui.platform.LocalContext.current
    val colors = MaterialTheme.colorScheme
    androidx.compose.foundation.lazy.LazyColumn { item { with(CreatorContactContent(context, colors)) { invoke() } } }
}
