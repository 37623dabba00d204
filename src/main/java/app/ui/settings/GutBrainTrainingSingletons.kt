package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The course screens' fixed content blocks, built once. */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
object GutBrainTrainingSingletons {
    /** Above the weeks: the course's intro card. */
    val listHeader: @Composable LazyItemScope.() -> Unit = { GBTHeroCard() }

    /** Below the weeks: why a week repeats its audio. */
    val listFooter: @Composable LazyItemScope.() -> Unit = { TrainingDescriptionItem(this) }

    /** The acute toolkit card's badge. */
    val toolBadge: @Composable () -> Unit = { GutBrainTrainingLabelLambda.INSTANCE.invoke(currentComposer, 0) }

    /** The acute toolkit intro's chips, one a tool. */
    val acuteToolkitContent: @Composable FlowRowScope.() -> Unit = {
        acuteTools().forEach { tool ->
            Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f)) {
                Text(tool.title, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
