package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.localize
import com.prirozo.app.data.remote.Commission
import com.prirozo.app.ui.settings.KOLViewModel

/** Creator program: the intro and apply-by-email for everyone, the commission dashboard for creators. */
@Composable
fun creatorProgramScreen(onBack: () -> Unit, viewModel: KOLViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current
    val colors = MaterialTheme.colorScheme
    Scaffold(
        modifier = Modifier.testTag("creator_program_page"),
        topBar = { SubpageTopBar(localize("创作者计划"), onBack) },
    ) { padding ->
        when (val s = state.value) {
            KolContentState.Loading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            KolContentState.Unauthenticated -> LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                item { creatorSection(localize("适合谁"), listOf(localize("本人有 IBS 或长期肠胃症状管理经验（优先）"), localize("有意愿持续输出「低 FODMAP 饮食」和「肠道健康」相关内容"))) }
                item { creatorSection(localize("你能得到什么"), listOf(localize("加入即享 90 天免费会员（解锁全部权益）"), localize("优先体验新功能，参与产品共创"))) }
                item { with(CreatorContactContent(context, colors)) { invoke() } }
            }
            is KolContentState.Dashboard -> kolDashboard(s, Modifier.fillMaxSize().padding(padding))
        }
    }
}

/** The commission dashboard of a creator: totals, the earnings card, and the commission list. */
@Composable
fun kolDashboard(s: KolContentState.Dashboard, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { CommissionSummaryItem(s)(this) }
        if (s.error != null) item { KolDashboardSurfaceItem(s)(this) }
        item(content = KolDashboardItemLambda(s) as Any as @Composable LazyItemScope.() -> Unit)
        item { KolDashboardHeader(s) }
        if (s.commissions.isEmpty()) item { SurfaceContainerItem.INSTANCE(this) } else item {
            Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceContainerLow) { CommissionCardContent(s) }
        }
        item { WithdrawNoteContent() }
    }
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
        Text(if (commission.status == "pending") localize("待结算") else localize("已结算"), style = MaterialTheme.typography.bodySmall)
    }
}
