/*
 * Packs two click handlers into one zero-argument function object, picked by an integer mode that
 * the chosen secondary constructor fixes. Mode 0 (AuthViewModel owner) clears the error and either
 * submits a password reset or requests an email code. Mode 1 (Context owner) either flags the
 * error state when the renewal contract isn't active or starts a MembershipViewModel purchase. All
 * state values are read inside invoke, so they reflect the moment of the tap.
 */
package app.ui.auth

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.data.payment.PaymentMethod
import app.data.payment.SubscriptionPlan
import app.ui.membership.AutoRenewalUiState
import com.prirozo.app.ui.auth.AuthViewModel
import com.prirozo.app.ui.membership.MembershipViewModel
import java.util.Locale

/**
 * Fields are untyped, and invoke casts them according to mode, so a wrong pairing fails with
 * ClassCastException only when tapped.
 */
class AuthOrPurchaseAction private constructor(
    private val mode: Int,
    private val enabled: Boolean,
    private val isPasswordReset: Boolean,
    private val owner: Any,
    private val extra: Any,
    private val authState: State<*>,
    private val errorState: MutableState<Any?>,
    private val emailState: MutableState<*>,
    private val passwordState: MutableState<*>
) : () -> Unit {
    /**
     * Mode 1: here emailState holds a SubscriptionPlan and passwordState holds a PaymentMethod.
     */
    constructor(
        enabled: Boolean,
        isPasswordReset: Boolean,
        owner: Context,
        extra: MembershipViewModel,
        authState: State<*>,
        errorState: MutableState<Any?>,
        emailState: MutableState<*>,
        passwordState: MutableState<*>
    ) : this(1, enabled, isPasswordReset, owner, extra, authState, errorState, emailState, passwordState)

    /**
     * Mode 0: extra is the MutableState holding the verification code string.
     */
    constructor(
        enabled: Boolean,
        isPasswordReset: Boolean,
        owner: AuthViewModel,
        authState: State<*>,
        errorState: MutableState<Any?>,
        emailState: MutableState<*>,
        passwordState: MutableState<*>,
        extra: MutableState<*>
    ) : this(0, enabled, isPasswordReset, owner, extra, authState, errorState, emailState, passwordState)

    override fun invoke() {
        when (mode) {
            0 -> {
                // A tap while AuthUiState reports loading does nothing, so no second request
                // starts while one is pending.
                if (enabled && !(authState.value as AuthUiState).isLoading) {
                    errorState.value = null
                    val authViewModel = owner as AuthViewModel
                    if (isPasswordReset) {
                        val email = (emailState.value as String)
                            .trim()
                            .lowercase(Locale.ROOT)
                        authViewModel.resetPassword(
                            email = email,
                            newPassword = (passwordState.value as String).trim(),
                            code = (extra as MutableState<*>).value as String
                        )
                    } else {
                        val email = (emailState.value as String)
                            .trim()
                            .lowercase(Locale.ROOT)
                        // Requests a code with purpose "reset".
                        authViewModel.sendEmailCode(email, "reset")
                    }
                }
            }
            else -> {
                if (enabled) {
                    // A null contract also counts as not "active"; this branch never purchases.
                    if (!isPasswordReset && (authState.value as AutoRenewalUiState).contract?.status != "active") {
                        errorState.value = true
                    }
                } else {
                    // If the Context isn't an Activity, the tap is silently ignored.
                    val activity = owner as? Activity
                    if (activity != null) {
                        (extra as MembershipViewModel).purchase(
                            activity = activity,
                            plan = emailState.value as SubscriptionPlan,
                            method = passwordState.value as PaymentMethod
                        )
                    }
                }
            }
        }
    }
}
