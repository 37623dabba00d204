package app.ui.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One journey page: [title], the page's [content], and the button ([buttonText], while [enabled])
 * that moves on ([onNext]). The restart lambda is ScreenContentSlot's variant 4.
 */
@Composable
fun AssessmentStep(title: String, content: @Composable ColumnScope.() -> Unit, enabled: Boolean, buttonText: String, onNext: () -> Unit) = StepColumn {
    Text(title, style = MaterialTheme.typography.headlineSmall)
    content()
    Button(onClick = onNext, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(buttonText) }
}
