package app.ui.logging

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.ui.food.DismissThenCallback
import app.ui.today.ComposableSingletons

internal class ActionButtonContent(
    val variant: Int,
    val visibleState: MutableState<Boolean>,
    val onClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * Defaults to variant 0, the error-tinted surface.
     */
    constructor(onClick: () -> Unit, visibleState: MutableState<Boolean>) : this(0, visibleState, onClick)

    @Composable
    override fun invoke() {
        when (variant) {
            // Keyed on onClick alone, unlike the other variants, so a new visibleState with the
            // same onClick keeps the first one.
            0 -> Surface(onClick = remember(onClick) { DismissThenCallback(5, visibleState, onClick) as () -> Unit }, shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.25f)) { errorChipContent() }
            1 -> TextButton(onClick = remember(visibleState, onClick) { DismissThenCallback(17, visibleState, onClick) as () -> Unit }, content = ComposableSingletons.footerLambda as @Composable RowScope.() -> Unit)
            2 -> TextButton(onClick = remember(visibleState, onClick) { DismissThenCallback(18, visibleState, onClick) as () -> Unit }, content = ComposableSingletons.summaryLambda as @Composable RowScope.() -> Unit)
            else -> TextButton(onClick = remember(visibleState, onClick) { DismissThenCallback(19, visibleState, onClick) as () -> Unit }, content = ComposableSingletons.listItemLambda as @Composable RowScope.() -> Unit)
        }
    }
}
