package app.ui.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.challenge.ContentLambda
import app.ui.challenge.contentLambda

/**
 * The creator page's body for one state (ComposableSingletons2's fourth lambda, the content of CreatorProgramContent's
 * AnimatedContent): a spinner while loading; the program's banner, sections and apply-by-email button before the
 * account is a creator; the creator's invite code, earnings and commissions once it is one. The two lists are the
 * ones the first commit's UiLambda builds as kinds 27 and 26.
 */
object PlaceholderLambda : (AnimatedContentScope, UiMarker, Composer, Int) -> Unit {
    private val content: @Composable AnimatedContentScope.(UiMarker) -> Unit = { state ->
        when (state) {
            is KolContentState.Dashboard -> kolDashboard(state)
            KolContentState.Unauthenticated -> {
                val context = LocalContext.current
                val colors = MaterialTheme.colorScheme
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 12.dp)) {
                    item(content = contentLambda(ComposableSingletons2.cachedLambda05))
                    item(content = contentLambda(ComposableSingletons2.cachedLambda06))
                    item(content = contentLambda(ComposableSingletons2.cachedLambda07))
                    item(content = contentLambda(ComposableSingletons2.cachedLambda08))
                    item(content = contentLambda(ComposableSingletons2.cachedLambda09))
                    item { with(CreatorContactContent(context, colors)) { invoke() } }
                }
            }
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }

    override fun invoke(scope: AnimatedContentScope, state: UiMarker, composer: Composer, changed: Int) {
        (content as Any as ComposableLambda).invoke(scope, state, composer, changed)
    }
}

/** The creator's dashboard: invite code, earnings and commissions (DelegatingComposeLambda kind 20 restarts it). */
@Composable
fun kolDashboard(state: KolContentState.Dashboard) {
    val clipboard = LocalClipboardManager.current
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Card(
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                content = contentLambda(rememberComposableLambda(1889122529, true, CreatorHeaderCard(clipboard, state))),
            )
        }
        item { CommissionSummaryItem(state)(this) }
        item(content = KolDashboardItemLambda(state) as Any as @Composable LazyItemScope.() -> Unit)
        if (state.error != null) item { KolDashboardSurfaceItem(state)(this) }
        item { KolDashboardHeader(state) }
        if (state.commissions.isEmpty()) item(content = contentLambda(ComposableSingletons2.cachedLambda13))
        else item { ContentLambda(state, 9)(this) }
        item(content = contentLambda(ComposableSingletons2.cachedLambda15))
        item(content = contentLambda(ComposableSingletons2.cachedLambda16))
    }
}
