/*
 * Wraps the shared CreatorProgramLambdas.surfaceContent in a full-width Surface with medium shape
 * and surfaceContainerLow colour, for use as one lazy list item.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SurfaceContainerItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surfaceContainerLow,
            content = CreatorProgramLambdas.surfaceContent as Any as @Composable () -> Unit,
        )
    }

    companion object {
        val INSTANCE = SurfaceContainerItem()
    }
}
