package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The relaxation hub's trailing blocks that RelaxationHubLambdas wraps: gaps between its parts. */
object CommonComposables2 {
    @JvmField
    val tipContent: @Composable () -> Unit = { Spacer(Modifier.height(8.dp)) }

    @JvmField
    val cardContent: @Composable () -> Unit = { Spacer(Modifier.height(8.dp)) }

    @JvmField
    val summaryContent: @Composable () -> Unit = { Spacer(Modifier.height(8.dp)) }

    @JvmField
    val doneContent: @Composable () -> Unit = { Spacer(Modifier.height(16.dp)) }
}
