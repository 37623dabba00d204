/*
 * Writes the chosen plan into shared Compose state when invoked. A callback built read-only
 * ignores every selection.
 */
package app.ui.membership

import androidx.compose.runtime.MutableState
import app.data.payment.SubscriptionPlan

internal class StateSetterCallback(private val readOnly: Boolean, private val state: MutableState<SubscriptionPlan?>) : (SubscriptionPlan) -> Unit {
    override fun invoke(plan: SubscriptionPlan) {
        if (!readOnly) {
            state.value = plan
        }
    }
}
