/*
 * Provides two plain text composables. PlaceholderScreen shows its text unchanged, while
 * StepPlaceholder puts the title into a string resource and shows it in a small, muted body style.
 */
package app.ui.onboarding

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prirozo.app.R

@Composable
internal fun PlaceholderScreen(text: String) {
    Text(text)
}

@Composable
internal fun StepPlaceholder(title: String) {
    Text(
        text = stringResource(R.string.onboarding_step_placeholder, title),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}
