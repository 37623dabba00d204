/*
 * Shows a failure as a compact rounded box in the theme's error-container colours. The JvmName
 * lets Java callers reach this file's function through the class ErrorToast.
 */
@file:JvmName("ErrorToast")

package screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** An error message (a string resource) in a small error-coloured box. */
@Composable
fun error(message: Int) {
    Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.errorContainer) {
        // The message must be a valid string resource id, because stringResource resolves it. The
        // onErrorContainer colour keeps the text readable on the errorContainer background.
        Text(
            stringResource(message),
            Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
