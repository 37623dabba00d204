package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.LocalThemeSpacing
import app.ui.theme.ThemeSpacing

/**
 * [app.ui.theme.spacing] under the name that screens import from this package.
 */
val MaterialTheme.spacing: ThemeSpacing
    @Composable @ReadOnlyComposable get() = LocalThemeSpacing.current
