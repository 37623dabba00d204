/*
 * Click handlers written as function objects. Each captures Compose state holders and view models
 * when built, but reads the states only when invoked, so every click sees current values. Each
 * handler checks its own preconditions, returns quietly when they fail, and otherwise passes the
 * work to a view model call.
 */
package app.ui.membership

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.data.payment.SubscriptionPlan
import app.ui.challenge.ChallengeActionCallback
import com.prirozo.app.ui.membership.AutoRenewalViewModel
import com.prirozo.app.ui.membership.MembershipViewModel.UiState
import app.ui.knowledge.SwitchLambda
import com.prirozo.app.ui.onboarding.OnboardingViewModel
import com.prirozo.app.ui.settings.AudioPlayerViewModel
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel

// The onboarding journey's last step, as OnboardingStepContent calls it.
internal typealias ActionCallback = OnboardingActionCallback

/**
 * Starts signing for the currently selected plan only if the context is an Activity, membership is
 * not loading, no submit is in flight, and the contract status is not "active".
 */
internal class SigningActionCallback(private val context: Context, private val viewModel: AutoRenewalViewModel, private val confirmCheckoutState: MutableState<Boolean>, private val membershipState: State<UiState>, private val renewalState: State<AutoRenewalUiState>, private val selectedPlanState: MutableState<SubscriptionPlan>) : () -> Unit {
    override fun invoke() {
        // Cleared before the guards, so the flag resets even when signing is then skipped.
        confirmCheckoutState.value = false
        val host = context as? Activity ?: return
        if (membershipState.value is UiState.LoadingState) return
        if (renewalState.value.isSubmitting) return
        if (renewalState.value.contract?.status == "active") return
        val plan = selectedPlanState.value
        viewModel.beginSigning(host, plan.id) { SwitchLambda(5)(null) }
    }
}
internal class OnboardingActionCallback(private val viewModel: OnboardingViewModel, private val expectedUserId: String?, private val subtypeState: MutableState<*>, private val draftKey: String, private val onFinished: () -> Any?, private val prefs: SharedPreferences) : () -> Unit {
    override fun invoke() {
        // Read at click time so the latest value is sent.
        val subtype = subtypeState.value
        // The state must hold a non-null String at click time; any other value makes this cast
        // throw.
        viewModel.completeOnboarding(subtype as String, expectedUserId, ChallengeActionCallback(draftKey, onFinished, prefs, 5))
    }
}
private class AudioResetActionCallback(private val owner: Pair<Int, Int>?, private val viewModel: AudioPlayerViewModel, private val token: GBTAudioTokenViewModel, private val loading: MutableState<Boolean>, private val settings: MutableIntState, private val prefs: MutableIntState) : () -> Unit {
    override fun invoke() {
        // A null owner makes the click do nothing. An owner of Pair(2, 7) ends with settings at 2
        // and prefs at 7.
        val (featureLabel, targetTier) = owner ?: return
        viewModel.reset()
        token.clearToken()
        loading.value = true
        settings.intValue = featureLabel
        prefs.intValue = targetTier
    }
}
