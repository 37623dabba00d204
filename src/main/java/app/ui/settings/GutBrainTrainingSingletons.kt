package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The course screens' fixed content blocks: the first commit's ComposableSingletons, built once. */
object GutBrainTrainingSingletons {
    /** Above the weeks: the course's intro card. */
    val listHeader: @Composable LazyItemScope.() -> Unit = { ComposableSingletons.lambda03.invoke(this, currentComposer, 0) }

    /** Below the weeks: why a week repeats its audio. */
    val listFooter: @Composable LazyItemScope.() -> Unit = { ComposableSingletons.lambda04.invoke(this, currentComposer, 0) }

    /** The acute toolkit card's badge. */
    val toolBadge: @Composable () -> Unit = { ComposableSingletons.lambda09.invoke(currentComposer, 0) }
}

/** The acute toolkit list's first item (ComposableSingletons.lambda23): its intro card. */
object GutBrainTrainingCardItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surfaceContainerLowest) {
            GutBrainTrainingContentComposable.Content()
        }
    }
}

/** A card's trailing arrow (ComposableSingletons.lambda17), as the toolkit card draws it. */
@Suppress("DEPRECATION")
object ArrowIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.ArrowForwardIos, contentDescription = null, modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A gap in the course overview (ComposableSingletons.lambda08). */
object Lambda8Content : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Spacer(Modifier.height(8.dp))
    }
}

/** A gap above the acute toolkit (ComposableSingletons.lambda18). */
object Lambda18Content : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Spacer(Modifier.height(8.dp))
    }
}
