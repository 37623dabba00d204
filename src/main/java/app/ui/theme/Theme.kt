/*
 * Defines the app's spacing and corner-radius scales and makes them reachable from MaterialTheme
 * through extension properties backed by static composition locals. AppTheme wraps Material 3 with
 * the chosen colour scheme and provides fresh default instances of both scales to its content. Any
 * screen under it reads them through MaterialTheme.spacing, radius, radii or corners. Outside
 * AppTheme, the same defaults come from the locals' factories.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacing scale, read through [MaterialTheme.spacing]. Screens name some steps by role
 * (item, section, corners); each role keeps its own entry.
 */
@Immutable
class ThemeSpacing(
    val tiny: Dp = 2.dp,
    val extraSmall: Dp = 4.dp,
    val xs: Dp = 4.dp,
    val small: Dp = 8.dp,
    val sm: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val spacing: Dp = 12.dp,
    val item: Dp = 12.dp,
    val itemGap: Dp = 12.dp,
    val gap: Dp = 8.dp,
    val itemSpacing: Dp = 12.dp,
    val section: Dp = 24.dp,
    val sectionGap: Dp = 24.dp,
    val padding: Dp = 16.dp,
    val contentPadding: Dp = 16.dp,
    val horizontalPadding: Dp = 16.dp,
    val screenPadding: Dp = 24.dp,
    val height: Dp = 16.dp,
    val cornerRadius: Dp = 8.dp,
    val cardCorner: Dp = 12.dp,
    val sectionCorner: Dp = 16.dp,
) {
    companion object {
        /**
         * JvmStatic lets Java callers reach ThemeSpacing.current directly; the theme argument is
         * ignored and the result is the nearest provided spacing.
         */
        @JvmStatic
        @Composable
        @ReadOnlyComposable
        fun current(theme: MaterialTheme): ThemeSpacing = LocalThemeSpacing.current
    }
}

/**
 * Corner radii, read through [MaterialTheme.radius] (also named radii and corners by screens).
 */
@Immutable
class ThemeRadii(
    val small: Dp = 8.dp,
    val medium: Dp = 12.dp,
    val large: Dp = 16.dp,
    val card: Dp = 12.dp,
)

/**
 * With static locals, the default factory supplies the scale when no provider is above, and a
 * changed provided value recomposes the whole provided subtree rather than only its readers.
 */
val LocalThemeSpacing = staticCompositionLocalOf { ThemeSpacing() }
val LocalThemeRadii = staticCompositionLocalOf { ThemeRadii() }

val MaterialTheme.spacing: ThemeSpacing
    @Composable @ReadOnlyComposable get() = LocalThemeSpacing.current

val MaterialTheme.radius: ThemeRadii
    @Composable @ReadOnlyComposable get() = LocalThemeRadii.current

/**
 * radius, radii and corners all read the same local, so they return the same object.
 */
val MaterialTheme.radii: ThemeRadii
    @Composable @ReadOnlyComposable get() = LocalThemeRadii.current

val MaterialTheme.corners: ThemeRadii
    @Composable @ReadOnlyComposable get() = LocalThemeRadii.current

/**
 * The app theme: Material 3 light or dark colours with the spacing and radii above.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colorScheme: ColorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(colorScheme = colorScheme) {
        CompositionLocalProvider(
            LocalThemeSpacing provides ThemeSpacing(),
            LocalThemeRadii provides ThemeRadii(),
            content = content
        )
    }
}
