/*
 * Exposes the spacing and radius values held in app.ui.theme's composition locals as MaterialTheme
 * extensions. Each getter reads the local at the caller's place in the composition, so the values
 * come from the nearest enclosing provider.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.LocalThemeRadii
import app.ui.theme.LocalThemeSpacing
import app.ui.theme.ThemeRadii
import app.ui.theme.ThemeSpacing

/**
 * The theme values of app.ui.theme under the names that screens import from this package.
 */
val MaterialTheme.spacing: ThemeSpacing
    @Composable @ReadOnlyComposable get() = LocalThemeSpacing.current

@Composable
@ReadOnlyComposable
fun MaterialTheme.current(): ThemeSpacing = LocalThemeSpacing.current

/**
 * radius, radii and corners all return the same LocalThemeRadii value.
 */
val MaterialTheme.radius: ThemeRadii
    @Composable @ReadOnlyComposable get() = LocalThemeRadii.current

val MaterialTheme.radii: ThemeRadii
    @Composable @ReadOnlyComposable get() = LocalThemeRadii.current

val MaterialTheme.corners: ThemeRadii
    @Composable @ReadOnlyComposable get() = LocalThemeRadii.current
