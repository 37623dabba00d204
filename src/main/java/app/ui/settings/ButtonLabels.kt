package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Button labels the creator page names (CreatorContactContent's apply button). */
object ButtonLabels {
    @JvmField val applyLabel: @Composable RowScope.() -> Unit = app.ui.challenge.contentLambda(ComposableSingletons2.cachedLambda10)
}
