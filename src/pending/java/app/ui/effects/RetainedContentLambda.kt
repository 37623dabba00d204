/*
 * A restart callback taking a Composer and flags that calls one of two composables again with its
 * captured arguments. Kind 0 calls LifecycleEffect with target, owner and block. Any other kind
 * calls ProvideEntryContent with them cast to BackStackEntry, SaveableStateHolder and
 * ComposableLambda.
 */
package app.ui.effects

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.n_2
import androidx.lifecycle.u_2
import kotlin.jvm.internal.Lambda
import lifecycle.LifecycleEffect
import navhost.ProvideEntryContent
import navigation.BackStackEntry

// Restart lambda shared by two composables; kind selects which one is invoked again.
class RetainedContentLambda(
    val target: Any,
    val owner: Any,
    val block: Function<*>,
    val changedFlags: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The stored changedFlags, with bit 1 set, go through updateChangedFlags; the
                // incoming changed argument is not used.
                val flags = updateChangedFlags(changedFlags or 1)
                LifecycleEffect(
                    target as n_2,
                    owner as u_2,
                    block as () -> Unit,
                    composer,
                    flags
                )
                return
            }

            else -> {
                val flags = updateChangedFlags(changedFlags or 1)
                // If the fields don't match the types that kind implies, these casts throw
                // ClassCastException.
                ProvideEntryContent(
                    target as BackStackEntry,
                    owner as SaveableStateHolder,
                    block as ComposableLambda,
                    composer,
                    flags
                )
                return
            }
        }
    }
}
