/*
 * Draws one row of a lazy list. The kind of row is chosen by the index given at construction, and
 * the row data by the position passed on each call. Mode 0 shows a `ChallengeHistoryEntry` inside
 * `AnimatedVisibility`, mode 1 an ingredient row, mode 2 a numbered step, and any other mode a
 * support chat bubble. The list is typed as `Any`, so each branch casts its element and throws
 * `ClassCastException` if the list holds a different type than the mode expects.
 */
package app.ui.challenge

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.recipes.IngredientRow
import app.ui.recipes.StepRow
import app.ui.settings.SupportMessageBodyText
import com.prirozo.app.data.model.RecipeIngredient
import com.prirozo.app.data.remote.SupportMessage

// Item content for lazy lists; `index` picks which kind of item the list holds.
class LazyItemRenderer(
    val items: List<Any>,
    val index: Int
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The `index` parameter shadows the property, so `this.index` selects the mode while the
        // bare `index` is the item position in `items`.
        when (this.index) {
            0 -> {
                val lease = items[index] as ChallengeHistoryEntry
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn().plus(expandVertically()),
                    content = { ContentLambda(lease, 0)(this) },
                )
            }
            1 -> {
                val item = items[index] as RecipeIngredient
                IngredientRow(ingredient = item)
            }
            2 -> {
                // Step elements are `IndexedValue` pairs whose value must be a `String`. The
                // zero-based index is shifted by one, so the element at index 0 is shown as level
                // 1.
                val stepItem = items[index] as IndexedValue<*>
                StepRow(
                    step = stepItem.value as String,
                    level = stepItem.index + 1,
                )
            }
            else -> {
                val message = items[index] as SupportMessage
                // The role check puts user messages at the end edge and all others at the start.
                // The same check picks the bubble colour further down.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment =
                        if (message.role == "user") Alignment.End else Alignment.Start,
                ) {
                    // A message whose kind is "conversation_closed" gets the first label whatever
                    // its role. Otherwise the role chooses between the user label and the support
                    // label.
                    val label =
                        if (message.kind == "conversation_closed") {
                            Localizer.localize("系统")
                        } else if (message.role == "user") {
                            Localizer.localize("我")
                        } else {
                            Localizer.localize("客服")
                        }
                    Text(
                        text = label,
                        style = MaterialTheme.typography.labelSmall,
                        fontWeight = FontWeight.Medium,
                    )
                    val shape = RoundedCornerShape(14.dp)
                    val containerColor =
                        if (message.role == "user") {
                            MaterialTheme.colorScheme.primaryContainer
                        } else {
                            MaterialTheme.colorScheme.surfaceVariant
                        }
                    Surface(
                        shape = shape,
                        color = containerColor,
                        content = { SupportMessageBodyText(message).invoke(currentComposer, 0) },
                    )
                }
            }
        }
    }
}
