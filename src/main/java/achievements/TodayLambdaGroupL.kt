/*
 * Renders one item at a time for five lazy lists plus a fallback, choosing the list by kind:
 * achievement rows, selectable food rows, category chips, support conversation cards, notification
 * rows and tolerance verdict cards. The list calls invoke with the item scope, the item index, the
 * current Composer and a changed bitmask. Each branch takes items at that index, casts it to its
 * element type, and reads captured as that list's shared state or view model. Every branch works
 * in the same order: merge the scope and index change checks into a bitmask, skip the item if
 * nothing changed and the composer allows it, otherwise open a trace section and a replace group,
 * remember any click handlers, emit the content, then close the group and the trace.
 */
package achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import clicks.ClickAction
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import app.ui.achievements.AchievementRow
import app.ui.achievements.AchievementsUiState
import app.ui.logging.CategoryPill
import app.ui.settings.SwipeToDismissNotif
import ui.tolerance.ToleranceCategory
import ui.tolerance.CategoryVerdictCard
import diet.fodmap.UserItem
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.remote.SupportConversation
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import com.prirozo.app.ui.settings.NotificationCenterViewModel
import kotlin.jvm.internal.Lambda
import app.ui.logging.FoodToggleAction
import app.ui.settings.ConversationContent
import app.ui.settings.NotificationActionHandler
import app.ui.settings.NotificationItem
import ui.tolerance.ToleranceProfileState

/**
 * Item content for several lazy lists; [kind] selects which list the item at the given index belongs to.
 */
class TodayLambdaGroupL(
    @JvmField val items: List<Any?>,
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Arguments arrive as Any? because the class implements Function4. intIndex and changed must
     * be Numbers and composer must be a Composer, or the casts throw. The same items and captured
     * pair serve every index, so one instance belongs to one list.
     */
    override fun invoke(scope: Any?, intIndex: Any?, composer: Any?, changed: Any?) {
        // kind is checked on every call. Any value other than 0 to 4 falls through to the
        // tolerance branch, so a wrong kind only shows up as a ClassCastException when items or
        // captured are cast.
        when (kind) {
            0 -> {
                val index = (intIndex as Number).toInt()
                composer as Composer
                val changedBits = (changed as Number).toInt()
                var restartChanged = changedBits
                // If the caller sent no change information for the scope (both low bits clear),
                // the composer is asked and records 0x4 for changed or 0x2 for unchanged.
                // Otherwise the caller's bits are kept as they are.
                if ((changedBits and 6) == 0) {
                    restartChanged = changedBits or if (composer.changed(scope)) 0x4 else 0x2
                }
                // The index gets the same check in bits 0x20 and 0x10. For example, changed 0 with
                // an unchanged index adds 0x10.
                if ((changedBits and 0x30) == 0) {
                    restartChanged = restartChanged or if (composer.changed(index)) 0x20 else 0x10
                }
                // Skipping needs 0x2, 0x10 and 0x80 set with 0x1 clear, and the composer must be
                // skipping. Example: changed 0x80 with scope and index both unchanged gives 0x92,
                // so the item is skipped. Changed 0 gives 0x12, so the item always recomposes.
                if ((restartChanged and 0x93) != 0x92 ||
                    !composer.skipping
                ) {
                    // A trace section only starts while tracing is active, and traceEventEnd below
                    // is guarded the same way, so every start has a matching end.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321,
                            restartChanged,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                        )
                    }
                    // This throws if index is out of range or if the element is not an
                    // Achievement.
                    val achievement = items[index] as Achievement
                    composer.startReplaceGroup(662770807)
                    // captured is read as State of AchievementsUiState. Reading value during
                    // composition makes this item recompose when the unlock map or the context
                    // changes.
                    val unlockedTime =
                        (captured as State<AchievementsUiState>).value.unlockedMap[achievement.id]
                    // An achievement counts as unlocked if it has an unlock time or its condition
                    // holds for the current context. The condition is only evaluated when no time
                    // exists. If it is unlocked through the condition alone, unlockedTime stays
                    // null, so the row shows as unlocked with no time.
                    val isUnlocked = unlockedTime != null ||
                            achievement.condition((captured as State<AchievementsUiState>).value.context)
                    val row: @Composable () -> Unit = { AchievementRow(achievement, isUnlocked, unlockedTime) }
                    (row as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing changed, so the composer keeps the output it already has for this
                    // item.
                    composer.skipToGroupEnd()
                }
            }

            // Food picker rows use the same restart checks as kind 0.
            1 -> {
                val index = (intIndex as Number).toInt()
                composer as Composer
                val changedBits = (changed as Number).toInt()
                var restartChanged = changedBits
                if ((changedBits and 6) == 0) {
                    restartChanged = changedBits or if (composer.changed(scope)) 0x4 else 0x2
                }
                if ((changedBits and 0x30) == 0) {
                    restartChanged = restartChanged or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((restartChanged and 0x93) != 0x92 ||
                    !composer.skipping
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321,
                            restartChanged,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                        )
                    }
                    // Each element is a FodmapFood. captured is the shared list of selected ids,
                    // which every row reads and the toggle handler changes.
                    val food = items[index] as FodmapFood
                    composer.startReplaceGroup(473563010)
                    val selectedIds = captured as SnapshotStateList<String>
                    // isChecked comes from the snapshot list, so this row recomposes when the
                    // selection changes.
                    val isChecked = food.id in selectedIds
                    // Only the exact strings "high" and "moderate" get their own colors. Any other
                    // phaseRisk, including different casing, gets the third color.
                    val phaseColor = when (food.phaseRisk) {
                        "high" -> Color(0xFFFA746F)
                        "moderate" -> Color(0xFFFFB74D)
                        else -> Color(0xFF456655)
                    }
                    // The toggle handler lives in its own group so its remembered slot keeps a
                    // stable position. It is rebuilt when the checked flag, the list or the food
                    // instance changes, and on first composition, when rememberedValue returns
                    // Composer.Empty.
                    composer.startReplaceGroup(-1093090234)
                    val toggleChanged = composer.changed(isChecked) or composer.changed(selectedIds) or
                            composer.changedInstance(food)
                    var onToggle = composer.rememberedValue()
                    if (toggleChanged || onToggle === Composer.Empty) {
                        onToggle = FoodToggleAction(isChecked, selectedIds, food)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceGroup()
                    // Each row shows a colored dot, the name with aliases, and a check icon,
                    // followed by a divider. Tapping anywhere on the row runs the remembered
                    // toggle.
                    val row: @Composable () -> Unit = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onToggle as () -> Unit)
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = {

                            // Phase color dot
                            Box(
                                modifier = Modifier.size(10.dp).clip(CircleShape)
                                    .background(phaseColor),
                            )

                            // Name + aliases
                            Column(
                                modifier = Modifier.weight(1f),
                                content = {
                                    Text(
                                        text = food.name,
                                        style = MaterialTheme.typography.bodyLarge,
                                    )
                                    if (food.aliases.isNotEmpty()) {
                                        // Only the first two aliases are shown, joined with a
                                        // single separator character. With no aliases, this second
                                        // line is left out.
                                        Text(
                                            text = food.aliases
                                                .take(2)
                                                .joinToString("\u3001"),
                                            style = MaterialTheme.typography.bodySmall,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        )
                                    }
                                },
                            )

                            // Check icon
                            Icon(
                                imageVector = if (isChecked) {
                                    // Both the icon and its tint follow isChecked, so a checked
                                    // food shows the filled icon in the primary color.
                                    Icons.Filled.CheckCircle
                                } else {
                                    Icons.Outlined.RadioButtonUnchecked
                                },
                                contentDescription = null,
                                tint = if (isChecked) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.outlineVariant
                                },
                                modifier = Modifier.size(22.dp),
                            )
                        },
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 38.dp),
                        color = MaterialTheme.colorScheme.outlineVariant
                            .copy(alpha = 0.4f),
                    )
                    }
                    (row as (Composer, Int) -> Unit)(composer, 0)
                    // This closes the food's outer group. The handler's inner group was already
                    // closed.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Category chips use the same restart checks.
            2 -> {
                val index = (intIndex as Number).toInt()
                composer as Composer
                val changedBits = (changed as Number).toInt()
                var restartChanged = changedBits
                if ((changedBits and 6) == 0) {
                    restartChanged = changedBits or if (composer.changed(scope)) 0x4 else 0x2
                }
                if ((changedBits and 0x30) == 0) {
                    restartChanged = restartChanged or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((restartChanged and 0x93) != 0x92 ||
                    !composer.skipping
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321,
                            restartChanged,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                        )
                    }
                    // Elements are category tags. captured holds the selected tag, or null when
                    // none is selected.
                    val tag = items[index] as String
                    composer.startReplaceGroup(473021099)
                    val state = captured as MutableState<String?>
                    // Only a chip whose tag equals the state's value shows as selected. When the
                    // value is null, no chip does.
                    val selected = state.value == tag
                    // The handler is keyed only on tag, so the same ClickAction instance is reused
                    // across recompositions while the tag stays the same.
                    composer.startReplaceGroup(-1093117681)
                    val tagChanged = composer.changed(tag)
                    var onSelect = composer.rememberedValue()
                    if (tagChanged || onSelect === Composer.Empty) {
                        onSelect = ClickAction(tag, state, 2)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    // CategoryPill receives the tag, the selected flag and the remembered handler.
                    val chip: @Composable () -> Unit = { CategoryPill(tag, selected, onSelect as () -> Unit) }
                    (chip as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Support conversation cards use the same restart checks.
            3 -> {
                val index = (intIndex as Number).toInt()
                composer as Composer
                val changedBits = (changed as Number).toInt()
                var restartChanged = changedBits
                if ((changedBits and 6) == 0) {
                    restartChanged = changedBits or if (composer.changed(scope)) 0x4 else 0x2
                }
                if ((changedBits and 0x30) == 0) {
                    restartChanged = restartChanged or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((restartChanged and 0x93) != 0x92 ||
                    !composer.skipping
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321,
                            restartChanged,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                        )
                    }
                    // Elements are support conversations, and captured is the
                    // CustomerSupportViewModel shared by every card.
                    val conversation = items[index] as SupportConversation
                    // Two groups open here. The outer group wraps the whole item, and the inner
                    // group holds only the remembered open handler.
                    composer.startReplaceGroup(-1425327035)
                    composer.startReplaceGroup(1616589471)
                    val model = captured as CustomerSupportViewModel
                    // The open handler is rebuilt when a different view model instance or a
                    // changed conversation arrives.
                    val openChanged = composer.changedInstance(model) or composer.changed(conversation)
                    var onOpen = composer.rememberedValue()
                    if (openChanged || onOpen === Composer.Empty) {
                        onOpen = ClickAction(model, conversation, 4)
                        composer.updateRememberedValue(onOpen)
                    }
                    composer.endReplaceGroup()
                    // Each card is a clickable Surface. Its content is the composable returned by
                    // ConversationContent(conversation), which is then invoked.
                    val card: @Composable () -> Unit = {
                    Surface(
                        onClick = onOpen as () -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        content = { ConversationContent(conversation)() },
                    )
                    }
                    (card as (Composer, Int) -> Unit)(composer, 0)
                    // This closes the outer group. The inner group was closed right after the
                    // handler.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Notification rows use the same restart checks.
            4 -> {
                val index = (intIndex as Number).toInt()
                composer as Composer
                val changedBits = (changed as Number).toInt()
                var restartChanged = changedBits
                if ((changedBits and 6) == 0) {
                    restartChanged = changedBits or if (composer.changed(scope)) 0x4 else 0x2
                }
                if ((changedBits and 0x30) == 0) {
                    restartChanged = restartChanged or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((restartChanged and 0x93) != 0x92 ||
                    !composer.skipping
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321,
                            restartChanged,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                        )
                    }
                    // Elements are notifications, and captured is the NotificationCenterViewModel.
                    // Each row gets two handlers, one for clicking and one for deleting.
                    val item = items[index] as NotificationItem
                    composer.startReplaceGroup(-362472333)
                    // Each handler has its own group and its own remembered slot, so neither reads
                    // the other's value. Reordering these two blocks changes which slot each one
                    // uses.
                    composer.startReplaceGroup(-11689951)
                    val vm = captured as NotificationCenterViewModel
                    val clickChanged = composer.changedInstance(vm) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        // The last argument tells the click handler (0) apart from the delete
                        // handler (1), which is built from the same view model and item.
                        onClick = NotificationActionHandler(vm, item, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-11687998)
                    // The delete handler is rebuilt under the same keys as the click handler: a
                    // different view model instance or a changed item.
                    val deleteChanged = composer.changedInstance(vm) or composer.changed(item)
                    var onDelete = composer.rememberedValue()
                    if (deleteChanged || onDelete === Composer.Empty) {
                        onDelete = NotificationActionHandler(vm, item, 1)
                        composer.updateRememberedValue(onDelete)
                    }
                    composer.endReplaceGroup()
                    // Each row is the swipeable notification followed by a thin divider inset on
                    // both sides.
                    val row: @Composable () -> Unit = {
                    SwipeToDismissNotif(
                        item,
                        onClick as () -> Unit,
                        onDelete as () -> Unit,
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.outlineVariant
                            .copy(alpha = 0.4f),
                    )
                    }
                    (row as (Composer, Int) -> Unit)(composer, 0)
                    // This closes the notification's outer group after both handler groups and the
                    // row.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The tolerance verdict branch handles kind values not matched above and uses the
                // same restart checks.
                val index = (intIndex as Number).toInt()
                composer as Composer
                val changedBits = (changed as Number).toInt()
                var restartChanged = changedBits
                if ((changedBits and 6) == 0) {
                    restartChanged = changedBits or if (composer.changed(scope)) 0x4 else 0x2
                }
                if ((changedBits and 0x30) == 0) {
                    restartChanged = restartChanged or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((restartChanged and 0x93) != 0x92 ||
                    !composer.skipping
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321,
                            restartChanged,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                        )
                    }
                    // Elements are tolerance categories, and captured is the State of
                    // ToleranceProfileState.
                    val profile = items[index] as ToleranceCategory
                    // Nothing is remembered here, so a single group wraps the card. The state is
                    // read inside the card lambda, so it is read while the card is being composed.
                    composer.startReplaceGroup(1636254435)
                    // A group with no entry in the state's example foods shows none.
                    val card: @Composable () -> Unit = {
                        val ui = (captured as State<ToleranceProfileState>).value
                        CategoryVerdictCard(UserItem(profile.group, profile.result?.tolerance), ui.classExamples[profile.group.key].orEmpty())
                    }
                    (card as (Composer, Int) -> Unit)(composer, 0)
                    // This closes the tolerance card's group before the trace section ends.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
