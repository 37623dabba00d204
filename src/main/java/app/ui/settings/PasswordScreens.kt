package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.logging.ScreenContentLambda

/**
 * A password input of the change-password form, in the form the first commit's restart block
 * (SettingsItemComposable) calls it: the eye button (ScreenContentLambda 1 with
 * PasswordVisibilityIcon) shows or hides the text; the keyboard moves on with [onNext], or on the
 * [isLast] field finishes with [onDone]; input stops at [maxLength] characters.
 */
@Composable
fun PasswordField(
    value: String,
    label: String,
    tag: String,
    visible: Boolean,
    onValueChange: (String) -> Unit,
    onToggleVisible: () -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 64,
    onNext: () -> Unit = {},
    onDone: () -> Unit = {},
    isLast: Boolean = false,
) {
    val toggle = rememberComposableLambda(156349916, true, ScreenContentLambda(onToggleVisible, visible, 1))
    OutlinedTextField(
        value = value,
        onValueChange = { if (it.length <= maxLength) onValueChange(it) },
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = toggle as @Composable () -> Unit,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = if (isLast) ImeAction.Done else ImeAction.Next),
        keyboardActions = KeyboardActions(
            onNext = { onNext(); defaultKeyboardAction(ImeAction.Next) },
            onDone = { onDone(); defaultKeyboardAction(ImeAction.Done) },
        ),
        modifier = modifier.fillMaxWidth().testTag(tag),
    )
}
