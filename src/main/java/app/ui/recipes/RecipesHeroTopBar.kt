/*
 * Renders a top bar below the status bar, with a back arrow button at the start edge and a
 * localized title centered across the full width. Colors come from the passed colorScheme, while
 * typography is read from MaterialTheme.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** 顶栏：左侧返回按钮 + 居中标题 */
@Composable
fun RecipesHeroTopBar(onBackClick: () -> Unit, colorScheme: ColorScheme) {
    // statusBarsPadding comes before height, so the 56 dp applies to the content beneath the
    // status bar inset. The total height is the inset plus 56 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(56.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Each child aligns itself inside the Box, overriding the TopStart default. The
        // AutoMirrored arrow flips in right-to-left layouts.
        IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = Localizer.localize("返回"),
                tint = colorScheme.onSurface,
            )
        }
        // The title is centered on the whole Box, not on the space after the button.
        Text(
            text = Localizer.localize("食谱"),
            modifier = Modifier.align(Alignment.Center),
            color = colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
