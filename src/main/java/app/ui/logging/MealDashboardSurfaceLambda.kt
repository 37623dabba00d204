/*
 * Lazy-list item that draws MealDashboardSurfaceContent inside a full-width Surface with 12 dp
 * rounded corners and the theme's surfaceContainerLow color.
 */
package app.ui.logging

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MealDashboardSurfaceLambda {
    @Composable
    fun invoke(item: LazyItemScope) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLow,
            content = { MealDashboardSurfaceContent() },
        )
    }
}
