/*
 * Defines a lazy list item that only adds fixed vertical blank space.
 */
package app.ui.assessment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Emits just a 32 dp tall spacer with no width set.
 */
internal val WeeklySpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(32.dp))
}
