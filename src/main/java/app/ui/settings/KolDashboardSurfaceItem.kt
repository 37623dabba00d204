/*
 * Wraps a dashboard state in a full-width surface tinted with the error container colour, for use
 * as a lazy-list item. Its content comes from BodySmallTextLambda built on the dashboard.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class KolDashboardSurfaceItem(
    private val dashboard: KolContentState.Dashboard,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.errorContainer,
            content = BodySmallTextLambda(dashboard) as Any as @Composable () -> Unit,
        )
    }
}
