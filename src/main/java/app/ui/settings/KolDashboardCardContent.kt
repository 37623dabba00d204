/*
 * Wraps one creator dashboard's earnings summary as a plain (Composer, Int) function that a caller
 * can invoke as a card's body.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The creator dashboard's earnings card body (KolDashboardItemLambda's surface content). */
class KolDashboardCardContent(private val dashboard: KolContentState.Dashboard) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { EarningsSummaryContent(dashboard) }
    /**
     * Runs the stored lambda through Compose's runtime lambda type, passing the caller's composer
     * and change flags straight on.
     */
    override fun invoke(composer: Composer, changed: Int) { (content as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, changed) }
}
