package app.ui.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/*
 * Bodies of ProgressComposableSingletons that the first commit names but does not hold: each is a
 * centred 22 dp icon, drawn like IconBoxComposable and ProgressIconLambda. The progress screen's
 * cards show them (ProgressScreen.kt).
 */

@Composable
private fun ProgressIconBox(icon: ImageVector) {
    Box(contentAlignment = Alignment.Center) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
    }
}

/** The 14-day trend card's icon. */
object HistoryCardContent : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { ProgressIconBox(Icons.Filled.Timeline) }
    override fun invoke(composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(composer, changed) as Unit
}

/** The week comparison card's icon. */
object BarChartIconContent : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { ProgressIconBox(Icons.Filled.BarChart) }
    override fun invoke(composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(composer, changed) as Unit
}

/** The FODMAP correlation card's icon. */
object FodmapCardContent : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { ProgressIconBox(Icons.Filled.Restaurant) }
    override fun invoke(composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(composer, changed) as Unit
}

/** The weekly report entry card's icon. */
object LambdaBodyEleven : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { ProgressIconBox(Icons.Filled.Insights) }
    override fun invoke(composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(composer, changed) as Unit
}

/** The log history entry card's icon. */
object LambdaBodyTwelve : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { ProgressIconBox(Icons.Filled.History) }
    override fun invoke(composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(composer, changed) as Unit
}

/** The meal dashboard entry card's icon. */
object LambdaBodyThirteen : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { ProgressIconBox(Icons.Filled.Restaurant) }
    override fun invoke(composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(composer, changed) as Unit
}

/** The achievements entry card's icon. */
object LambdaBodyFourteen : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { ProgressIconBox(Icons.Filled.EmojiEvents) }
    override fun invoke(composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(composer, changed) as Unit
}
