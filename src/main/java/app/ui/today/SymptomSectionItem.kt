/*
 * A stateless lazy-list item that draws QuickEntriesGrid. It binds the four constructor callbacks,
 * in order, to the grid's food, aid, bowel and knowledge entries.
 */
package app.ui.today

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** 快捷入口栏 item。 */
class SymptomSectionItem(
    private val firstSlot: () -> Unit,
    private val secondSlot: () -> Unit,
    private val thirdSlot: () -> Unit,
    private val fourthSlot: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        QuickEntriesGrid(
            onOpenFood = firstSlot,
            onOpenAid = secondSlot,
            onOpenBowel = thirdSlot,
            onOpenKnowledge = fourthSlot,
        )
    }
}
