/*
 * Draws the body of one meal-log card, starting with a header row that holds a meal-type pill, a
 * secondary text, an optional colored label and an optional remove button. Below the header come
 * the free text, the portion note and the food chips, each shown only when its data is present and
 * not blank. The remove button only writes to confirmRemoveState through SetStateLambda, so in
 * this class onRemove decides only whether the button appears. Food chips come from splitting
 * mealLog.foodIds on commas and resolving each trimmed id through onFoodLookup.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Scale
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.challenge.SetStateLambda
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.model.FodmapFood

/**
 * labelContainerColor and labelTextColor style only the optional label pill, and text is the
 * secondary caption beside the meal-type pill.
 */
internal class MealDayCardContent(
    val mealLog: MealLogEntity,
    val onFoodLookup: ((String) -> FodmapFood?)?,
    val label: String,
    val labelContainerColor: Color,
    val onRemove: (() -> Unit)?,
    val text: String,
    val labelTextColor: Color,
    val confirmRemoveState: MutableState<Boolean>,
) : @Composable () -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Because of the weight, this row gets the width left over after the label and
                // remove button are measured, so a long caption gives up space instead of pushing
                // them off the card.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 999dp corner radius is larger than half of any pill's height, so both ends
                    // come out fully round.
                    Surface(
                        shape = RoundedCornerShape(999.dp),
                        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.55f),
                    ) {
                        // MealTypeTextContent is another composable-lambda object, invoked in
                        // place with the ambient composer.
                        MealTypeTextContent(mealLog).invoke(currentComposer, 0)
                    }
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // An empty label hides the pill completely, but a label of only spaces still draws
                // one.
                if (label.isNotEmpty()) {
                    Surface(
                        shape = RoundedCornerShape(999.dp),
                        color = labelContainerColor,
                    ) {
                        Text(text = label, color = labelTextColor)
                    }
                }
                // A null onRemove hides the button; otherwise the value of onRemove is never read
                // here.
                if (onRemove != null) {
                    // Clicking only flips the state; the actual removal is confirmed elsewhere.
                    val onRemoveClick = remember { SetStateLambda(confirmRemoveState, 12) } as () -> Unit
                    IconButton(onClick = onRemoveClick, modifier = Modifier.size(32.dp)) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "刪除這餐",
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
            val freeText = mealLog.freeText
            // Both null text and text of only whitespace are skipped, so no empty line is left in
            // the column.
            if (freeText != null && !freeText.isBlank()) {
                Text(
                    text = freeText,
                    color = if (mealLog.quickLevel == "skip") {
                        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            val portionNote = mealLog.portionNote
            if (portionNote != null && !portionNote.isBlank()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The scale icon is decorative, so with a null contentDescription
                    // accessibility services read only the note text.
                    Icon(
                        imageVector = Icons.Filled.Scale,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(
                        text = portionNote,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            val lookup = onFoodLookup
            // Nothing here is remembered, so the split and every lookup run again on each
            // recomposition.
            if (lookup != null && !mealLog.foodIds.isBlank()) {
                // For example, "12, 7" splits into "12" and " 7", and trimming turns these into
                // "12" and "7" before lookup.
                val foodIds = mealLog.foodIds.split(",")
                val foods = ArrayList<FodmapFood>()
                for (rawFoodId in foodIds) {
                    val food = lookup(rawFoodId.trim())
                    // Ids that the lookup cannot resolve are dropped without any notice.
                    if (food != null) {
                        foods.add(food)
                    }
                }
                // When no id resolves, no FlowRow is emitted at all.
                if (!foods.isEmpty()) {
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // The chips keep the order in which their ids appear in foodIds, and
                        // duplicate ids produce duplicate chips.
                        FodmapFoodChips(foods)
                    }
                }
            }
        }
    }
}
