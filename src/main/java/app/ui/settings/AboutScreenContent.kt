/*
 * Renders a scrolling list that fills the screen, inset by the padding passed in, with 24dp side
 * margins and 24dp gaps between items; its items come from a ChartLambda held across
 * recompositions.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lazy.ChartLambda

/**
 * Implementing the composable function type lets an instance be passed wherever content taking
 * PaddingValues is expected.
 */
class AboutScreenContent(private val context: Context) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // remember keyed on context reuses one item builder across recompositions and rebuilds it
        // only when a different context is passed.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 48.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            content = remember(context) { ChartLambda(context, 16) } as LazyListScope.() -> Unit
        )
    }
}
