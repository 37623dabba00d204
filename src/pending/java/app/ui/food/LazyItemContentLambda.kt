/*
 * Packs three composable item bodies into one callable object: kind picks the branch, and that
 * branch reinterprets payload, state and extra. The first constructor always sets kind to 1, which
 * is the navigation entry body. The second constructor takes kind from its last argument: 0 draws
 * a chat bubble, and values other than 0 and 1 draw an emergency action row. invoke casts its
 * arguments and the stored fields unchecked, so if kind does not match the values supplied, the
 * cast fails at composition with a ClassCastException.
 */
package app.ui.food

import actions.SearchSelectAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import settings.AcuteToolRow
import app.ui.settings.EmergencyActionItem

// One class backs several content lambdas; kind selects which body runs.
class LazyItemContentLambda {
    val kind: Int
    val payload: Any
    val state: State<*>
    val extra: Any

    constructor(saveableStateHolder: SaveableStateHolder, state: MutableState<Boolean>, visibleEntries: State<List<NavBackStackEntry>>) {
        this.kind = 1
        this.payload = saveableStateHolder
        this.state = state
        this.extra = visibleEntries
    }

    constructor(list: List<*>, valueCallback: (Any?) -> Unit, state: State<*>, i: Int) {
        this.kind = i
        this.payload = list
        this.extra = valueCallback
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(first: Any, second: Any) {
        when (kind) {
            0 -> {
                // Here second is the item index into the list held in payload.
                val message = (payload as List<*>)[second as Int] as ChatMessage
                val valueCallback = extra as (Any?) -> Unit
                // The action is remembered per callback, so recompositions reuse it. The state is
                // handed to it as a MutableState.
                val onSelect = remember(valueCallback) { FoodSelectAction2(valueCallback, state as MutableState<Any?>) }
                ChatBubble(message, onSelect)
            }
            1 -> {
                val scope = first as AnimatedContentScope
                var backStackEntry: NavBackStackEntry? = second as NavBackStackEntry
                // Unless the flag is set, use the last visible entry equal to the target.
                if (!(state.value as Boolean)) {
                    val target = backStackEntry
                    // lastOrNull returns null when the target is no longer among the visible
                    // entries, and in that case nothing is drawn.
                    backStackEntry = (extra as State<List<NavBackStackEntry>>).value.lastOrNull { it == target }
                }
                if (backStackEntry != null) {
                    val content = m0.l_2(backStackEntry, scope)
                    // The content is resolved first and then invoked inside LocalOwnersProvider,
                    // so it runs with the entry's owners and with saved state from the holder.
                    backStackEntry.LocalOwnersProvider(payload as SaveableStateHolder) {
                        content(currentComposer, 0)
                    }
                }
            }
            else -> {
                val emergencyActionItem = (payload as List<*>)[second as Int] as EmergencyActionItem
                // A null set means no filter, so every item counts as included. For example, the
                // set {"a"} includes only the item whose searchId is "a".
                val selectedIds = state.value as Set<String>?
                val included = selectedIds == null || selectedIds.contains(emergencyActionItem.searchId)
                val valueCallback = extra as (Any?) -> Unit
                // The remember is keyed on both the callback and the item, so a row gets a new
                // action whenever its item changes.
                val onClick = remember(valueCallback, emergencyActionItem) { SearchSelectAction(valueCallback, emergencyActionItem, 5) }
                AcuteToolRow(emergencyActionItem, included, onClick)
            }
        }
    }
}
