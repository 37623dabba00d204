package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.components.AdaptiveTileGrid

/**
 * Form body for a day's symptom record. It keeps no state of its own: every field is a state
 * handle owned by the caller, and each control writes straight back into the handle it reads, so
 * the caller sees edits as they happen and the form redraws from the new values.
 */
internal class DormeToBody(
    private val moodScore: MutableFloatState,
    private val energyScore: MutableFloatState,
    private val appetiteScore: MutableFloatState,
    private val selectedMood: MutableIntState,
    private val severityLevel: MutableIntState,
    private val timestamp: MutableLongState,
    private val existingRecord: MutableState<String?>,
    private val notes: MutableState<String>
) {
    /**
     * Meant to be called like a function from the caller's scaffold, which passes the padding for
     * the surrounding bars.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The outer padding is applied before the 24 dp side margins and before verticalScroll, so
        // the scrolling area sits inside both; rememberScrollState keeps the scroll position
        // across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // spacedBy adds 20 dp between children, so this 4 dp spacer puts the header 24 dp
            // below the top edge.
            Spacer(modifier = Modifier.height(4.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the nullness of existingRecord is read here: non-null shows the edit mark
                // and the editing caption, and null shows the add mark and the new-record caption.
                Icon(
                    if (existingRecord.value != null) Icons.Filled.Edit else Icons.Filled.Add,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    if (existingRecord.value != null) Localizer.localize("正在编辑今天已有的记录") else Localizer.localize("新建今天的症状记录"),
                    modifier = Modifier.padding(start = 6.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // The selector gets the current epoch value, and its callback writes the picked value
            // back into timestamp.
            DateTimeSelector(timestamp.longValue) { timestamp.longValue = it }

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surfaceContainerLow
            ) {
                // The three float states are passed by position, so moodScore, energyScore and
                // appetiteScore drive the first, second and third sliders; reordering them changes
                // which state each slider writes.
                SymptomSlidersContent(moodScore, energyScore, appetiteScore)
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(Localizer.localize("整体心情"), style = MaterialTheme.typography.titleLarge)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The list index is shifted by one, so selectedMood holds 1 to 5: tapping the
                    // third emoji stores 3. A value of 0 or anything outside 1 to 5 highlights no
                    // tile.
                    listOf("😣", "😕", "😐", "🙂", "😄").forEachIndexed { idx, emoji ->
                        val i = idx + 1
                        // weight(1f) gives each of the five tiles an equal share of the row width.
                        // The tile whose number equals selectedMood gets primaryContainer, and
                        // every other tile gets the plain container colour.
                        Surface(
                            onClick = { selectedMood.intValue = i },
                            modifier = Modifier
                                .weight(1f)
                                .height(48.dp),
                            shape = MaterialTheme.shapes.small,
                            color = if (selectedMood.intValue == i)
                                MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow
                        ) {
                            EmojiLabel(emoji)
                        }
                    }
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(Localizer.localize("压力级别"), style = MaterialTheme.typography.titleLarge)
                // Options are pairs of a stored level from 0 to 3 and its label. For each tile, a
                // LogChoiceItem is built with severityLevel and then called at once with that pair
                // and the grid's tile modifier.
                AdaptiveTileGrid(
                    items = listOf(0 to Localizer.localize("无"), 1 to Localizer.localize("低"), 2 to Localizer.localize("中"), 3 to Localizer.localize("高")),
                    maxColumns = 4,
                    tileWidth = 72f
                ) { option, tileModifier ->
                    LogChoiceItem(1, severityLevel)(option, tileModifier)
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(Localizer.localize("其它备注"), style = MaterialTheme.typography.titleLarge)
                // Each keystroke replaces notes.value with the whole new text. The field shows at
                // least two lines and at most three. The placeholder comes from the shared
                // LoggingComposables block, called directly with the current composer.
                OutlinedTextField(
                    value = notes.value,
                    onValueChange = { notes.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { LoggingComposables.pickerFooterLambda.invoke(currentComposer, 0) },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Done
                    ),
                    maxLines = 3,
                    minLines = 2,
                    shape = MaterialTheme.shapes.medium
                )
            }
            // Together with the 20 dp spacing, this leaves 28 dp below the notes field at the end
            // of the scroll.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/** The bloating, pain and gas sliders of the symptom form, 0 to 10 each. */
@Composable
fun SymptomSlidersContent(bloating: MutableFloatState, pain: MutableFloatState, gas: MutableFloatState) {
    // Each slider shows the current float and writes the new value back into the same state it
    // read.
    Column {
        SymptomSlider(Localizer.localize("腹胀"), bloating.floatValue) { bloating.floatValue = it }
        SymptomSlider(Localizer.localize("腹痛"), pain.floatValue) { pain.floatValue = it }
        SymptomSlider(Localizer.localize("腹气"), gas.floatValue) { gas.floatValue = it }
    }
}

/** One mood emoji, centred in its tile. */
@Composable
fun EmojiLabel(emoji: String) {
    // The box fills the whole tile so the emoji stays centred however wide the weighted tile
    // becomes.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(emoji, style = MaterialTheme.typography.titleLarge)
    }
}

/** The symptom form's stateless blocks: the slider thumb's mark and the "new entry" button label. */
object DormeToComposables {
    /**
     * Thumb mark: a 14 by 3 dp outline-coloured bar, centred in whatever space the thumb is given.
     */
    @JvmField val sliderThumbContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Surface(modifier = Modifier.size(width = 14.dp, height = 3.dp), shape = MaterialTheme.shapes.extraSmall, color = MaterialTheme.colorScheme.outline) {}
        }
    }
    /**
     * The RowScope receiver lets this block be passed directly as a button's content.
     */
    @JvmField val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text(Localizer.localize("改为新建记录")) }
}

/** DormeToScreen's stateless picker blocks that LoggingComposables holds: an edit mark, the notes hint, the empty hint. */
class IconRenderer {
    companion object {
        /**
         * The same 16 dp edit mark as the form header, but with no tint argument, so it uses
         * Icon's default tint.
         */
        @JvmField val instance: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(16.dp)) }
    }
}
