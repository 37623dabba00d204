/*
 * Picks the auth screen font from the effective language and sizes the auth form's spacing. The
 * top padding grows with screen width less the status bar, and the bottom reserve is a width share
 * plus whatever part of 24 dp the navigation bar leaves.
 */
package app.ui.auth

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.i18n.LanguageManager

object AuthTypography {
    private val defaultFontFamily = FontFamily(Font(R.font.noto_sans_sc_regular))
    private val chineseFontFamily = FontFamily(Font(R.font.cherry_bomb_one_regular))

    fun fontFamilyForLocale(): FontFamily {
        val locale = LanguageManager.getEffectiveLanguage()
        // Only a language string containing "zh-Hant" selects the cherry_bomb_one font; any other
        // value gets the noto_sans_sc font.
        return when {
            locale.contains("zh-Hant") -> chineseFontFamily
            else -> defaultFontFamily
        }
    }

    @Composable
    fun authFormTopPadding(screenWidth: Float, compact: Boolean): Dp {
        if (compact) return 8.dp
        val statusBarHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(LocalDensity.current).toDp() }
        // screenWidth is read as dp, so 800 gives (800-640)*0.6 = 96; desired 120 clamps to 110,
        // and a 24 dp status bar leaves 86.
        val progress = (screenWidth.dp - 640.dp) * 0.6f
        // Grows with the screen width, clamped to 24..110 dp
        val desired = (24.dp + progress).coerceIn(24.dp, 110.dp)
        return (desired - statusBarHeight).coerceAtLeast(8.dp)
    }

    @Composable
    fun authActionsMinHeight(screenWidth: Float, reservePortion: Float, compact: Boolean): Dp {
        if (compact) return 0.dp
        val navigationBarHeight = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(LocalDensity.current).toDp() }
        val screenBasedReserve = screenWidth.dp * reservePortion
        // Width 400 at portion 0.1 reserves 40; a 16 dp bar adds 8, so the result is 48.
        val extra = (24.dp - navigationBarHeight).coerceAtLeast(0.dp)
        return screenBasedReserve + extra
    }
}
