package app.ui.achievements

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import achievements.Achievement
import ui.tolerance.ToleranceCategory
import ui.tolerance.CategoryVerdictCard
import diet.fodmap.UserItem
import ui.tolerance.ToleranceProfileState
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.settings.NotificationActionHandler
import app.ui.settings.NotificationItem
import app.ui.settings.SwipeToDismissNotif
import com.prirozo.app.ui.settings.NotificationCenterViewModel

/** A lazy list's item at an index; kind 4 is a notification card (swipe dismisses it, a tap marks it read). */
class LazyItemContent(
    private val items: List<*>,
    private val target: Any?,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index -> invoke(index) }

    /** Kind 0 is an achievement row (unlock time from the achievements state), 5 a tolerance group with its level. */
    @Composable
    operator fun invoke(index: Int) {
        if (kind == 0) {
            val achievement = items[index] as Achievement
            return AchievementRow(achievement, ((target as State<*>).value as AchievementsUiState).unlockedMap[achievement.id])
        }
        if (kind == 5) {
            val category = items[index] as ToleranceCategory
            val ui = (target as State<*>).value as ToleranceProfileState
            return CategoryVerdictCard(UserItem(category.group, category.result?.tolerance), ui.classExamples[category.group.key].orEmpty())
        }
        val item = items[index] as NotificationItem
        val viewModel = target as NotificationCenterViewModel
        SwipeToDismissNotif(
            item,
            onDismiss = remember(item.id) { NotificationActionHandler(viewModel, item, 0) } as () -> Unit,
            onClick = remember(item.id) { NotificationActionHandler(viewModel, item, 1) } as () -> Unit,
        )
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        (content as Any as ComposableLambda).invoke(scope, index, composer, changed) as Unit
}
