package app.ui.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.challenge.UiLambda

/**
 * The creator page's body for one state (ComposableSingletons2's fourth lambda, the content of CreatorProgramContent's
 * AnimatedContent): a spinner while loading; the program's banner, sections and apply-by-email button before the
 * account is a creator; the creator's invite code, earnings and commissions once it is one. The two lists are the
 * first commit's UiLambda kinds 27 and 26.
 */
object PlaceholderLambda : (AnimatedContentScope, UiMarker, Composer, Int) -> Unit {
    private val content: @Composable AnimatedContentScope.(UiMarker) -> Unit = { state ->
        when (state) {
            is KolContentState.Dashboard -> kolDashboard(state)
            KolContentState.Unauthenticated -> {
                val context = LocalContext.current
                val colors = MaterialTheme.colorScheme
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 12.dp), content = UiLambda(colors, context, 27) as LazyListScope.() -> Unit)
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
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = UiLambda(state, clipboard, 26) as LazyListScope.() -> Unit)
}
