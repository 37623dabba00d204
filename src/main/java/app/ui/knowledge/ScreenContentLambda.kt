/*
 * Picks one of three composables by kind, each bound to the same nullable filter state, so the
 * footer, the "all" pill and the notice surface read or change one shared value.
 */
package app.ui.knowledge

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.challenge.SetStateLambda
import app.ui.logging.CategoryPill
import app.ui.today.TitleTextLambda

// kind 0: article body footer item, 1: "all" category pill, otherwise: floating notice surface
internal fun ScreenContentLambda(
    filterState: MutableState<String?>,
    kind: Int,
): @Composable Any.() -> Unit = {
    when (kind) {
        0 -> {
            // Keyed on filterState, so the click handler is rebuilt only when a different state
            // object is passed.
            val onClick = remember(filterState) { SetStateLambda(filterState, 9) as () -> Unit }
            ArticlePreviewEnd(onClick)
        }
        1 -> {
            val allLabel = Localizer.localize("全部")
            val selected = filterState.value
            // Unlike the footer handler, this one is remembered without a key, so it keeps the
            // first filterState it was built with.
            val onClick = remember { SetStateLambda(filterState, 15) as () -> Unit }
            // The pill shows as selected only while no filter is set, that is while the value is
            // null.
            CategoryPill(
                label = allLabel,
                selected = selected == null,
                onClick = onClick,
            )
        }
        else -> {
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = Color(0xFF2E3432).copy(alpha = 0.94f),
                shadowElevation = 10.dp,
                content = { TitleTextLambda(filterState).invoke(currentComposer, 0) },
            )
        }
    }
}
