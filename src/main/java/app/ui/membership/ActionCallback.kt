package app.ui.membership

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.prirozo.app.ui.onboarding.OnboardingViewModel

/**
 * The onboarding journey's last step: stores the subtype for the user, drops the journey's saved
 * result (it only serves to resume the journey), then leaves through onDone.
 */
class ActionCallback(
    private val viewModel: OnboardingViewModel,
    private val userId: String?,
    private val subtype: MutableState<*>,
    private val prefKey: String,
    private val onDone: () -> Unit,
    private val prefs: SharedPreferences,
) : () -> Unit {
    override fun invoke() {
        viewModel.completeOnboarding(subtype.value as String, userId) {
            prefs.edit().remove(prefKey).apply()
            onDone()
        }
    }
}
