/*
 * Shows the change-password form and checks its input locally before submitting. Three remembered
 * text states feed checkNewPassword on every recomposition. Its flags drive the animated hints
 * and, together with the view model's isSubmitting, decide canSubmit, which gates both the submit
 * button and the keyboard's Done on the last field. The view model's state also carries the
 * server's error message and the shouldDismiss flag, whose change relaunches the effect that
 * leaves the page.
 */
package app.ui.settings
import app.challenge.UiLambda
import kotlinx.coroutines.CoroutineScope
import app.ui.challenge.ChallengeActionCallback

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.Localizer
import com.prirozo.app.ui.settings.ChangePasswordViewModel

/** Minimum length of a new password. */
const val MIN_PASSWORD_LENGTH = 6

/** The password rules the form enforces before anything is sent. */
data class PasswordCheck(val tooShort: Boolean, val sameAsCurrent: Boolean, val mismatch: Boolean) {
    /**
     * True only when all three flags are false. A blank form counts as ok here, so the emptiness
     * checks live in canSubmit.
     */
    val ok get() = !tooShort && !sameAsCurrent && !mismatch
}

/**
 * An empty field raises no flag, so the hints stay hidden until typing starts. Example with
 * current "abc123": new "abc12" is tooShort (5 < 6), new "abc123" is sameAsCurrent, and new
 * "abc1234" with confirm "abc123" is a mismatch.
 */
fun checkNewPassword(current: String, new: String, confirm: String) = PasswordCheck(
    tooShort = new.isNotEmpty() && new.length < MIN_PASSWORD_LENGTH,
    sameAsCurrent = new.isNotEmpty() && new == current,
    mismatch = confirm.isNotEmpty() && confirm != new,
)

@Composable
fun ChangePasswordScreen(onBack: () -> Unit, viewModel: ChangePasswordViewModel = hiltViewModel()) {
    // Read through .value inside the composition, so a change to isSubmitting, errorMsg or
    // shouldDismiss recomposes the form.
    val state = viewModel.state.collectAsState()
    val current = remember { mutableStateOf("") }
    val new = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    // Not remembered: it is recomputed from the three texts on each recomposition, so the hints
    // always match the fields.
    val check = checkNewPassword(current.value, new.value, confirm.value)
    // Whether each field shows its text (its eye button).
    val shown = List(3) { remember { mutableStateOf(false) } }
    // Leaves the page once the server has accepted the new password.
    LaunchedEffect(state.value.shouldDismiss, block = FlagTriggerCoroutine(onBack, state, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        modifier = Modifier.testTag("change_password_page"),
        topBar = rememberComposableLambda(1229958000, true, ScreenLambda(3, onBack)) as Any as @Composable () -> Unit,
    ) { innerPadding ->
        Column(
            Modifier.fillMaxSize().padding(innerPadding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            CreatorProgramLambdas.lambda3.invoke(currentComposer, 0)
            // Each edit is stored and clears the server's last message (the first commit's UiLambda 25).
            PasswordField(current.value, Localizer.localize("当前密码"), "current_password", shown[0].value, UiLambda(viewModel, current, 25) as (String) -> Unit, { shown[0].value = !shown[0].value })
            PasswordField(new.value, Localizer.localize("新密码"), "new_password", shown[1].value, UiLambda(viewModel, new, 25) as (String) -> Unit, { shown[1].value = !shown[1].value })
            // Each hint animates in and out as its flag changes. Its content comes from a shared
            // static lambda.
            AnimatedVisibility(check.tooShort) { CreatorProgramLambdas.lambda7.invoke(this, currentComposer, 0) }
            AnimatedVisibility(check.sameAsCurrent) { CreatorProgramLambdas.lambda6.invoke(this, currentComposer, 0) }
            // The keyboard's Done on the last field submits a valid form (the first commit's AuthSideEffectHandler 2).
            val canSubmit = !state.value.isSubmitting && current.value.isNotEmpty() && new.value.isNotEmpty() && confirm.value.isNotEmpty() && check.ok
            // The confirmation field is last, so its Done key submits. onDone receives the
            // canSubmit value from this composition, along with the current and new password
            // states.
            PasswordField(
                confirm.value, Localizer.localize("确认新密码"), "confirm_password", shown[2].value, UiLambda(viewModel, confirm, 25) as (String) -> Unit, { shown[2].value = !shown[2].value },
                onDone = app.ui.auth.AuthSideEffectHandler(canSubmit, viewModel, current, new, 2), isLast = true,
            )
            AnimatedVisibility(check.mismatch) { CreatorProgramLambdas.lambda5.invoke(this, currentComposer, 0) }
            AnimatedVisibility(state.value.errorMsg != null) { ChangePasswordErrorVisibility(state)(this) }
            // Enabled only while canSubmit holds. A second tap during isSubmitting therefore sends
            // nothing, and a password that is too short, the same as the current one or mismatched
            // is never sent.
            Button(
                // The first commit's submit (ChallengeActionCallback 10: the current and the new password).
                onClick = ChallengeActionCallback(viewModel, current, new, 10),
                enabled = canSubmit,
                modifier = Modifier.fillMaxWidth().testTag("change_password_submit"),
            ) { Text(Localizer.localize("确认修改")) }
            CreatorProgramLambdas.lambda4.invoke(currentComposer, 0)
        }
    }
}
