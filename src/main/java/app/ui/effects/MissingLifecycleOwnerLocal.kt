/*
 * A zero-argument function that always throws IllegalStateException when invoked.
 */
package app.ui.effects

import kotlin.jvm.internal.Lambda

object MissingLifecycleOwnerLocal : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
    }
}
