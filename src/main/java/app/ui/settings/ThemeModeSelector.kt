/*
 * Draws a three-segment theme picker in one row. Each segment compares its stored value with
 * themeMode to decide how it looks, and reports that value through onModeSelected when tapped.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Material3 風格的三段主題模式分段控件：跟隨系統 / 淺色 / 深色。
 */
@Composable
internal fun ThemeModeSelector(
    themeMode: String,
    onModeSelected: (String) -> Unit,
) {
    // IntrinsicSize.Min height lets every segment's fillMaxHeight stretch to the tallest label, so
    // the segments stay the same height.
    Row(
        modifier = Modifier
            .padding(3.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each pair holds the stored value and its localized label. A themeMode that matches none
        // of "system", "light" or "dark" leaves every segment unselected.
        val options = listOf("system" to Localizer.localize("跟随系统"), "light" to Localizer.localize("浅色"), "dark" to Localizer.localize("深色"))
        options.forEach { (value, label) ->
            val isSelected = themeMode == value
            val shape = RoundedCornerShape(8.dp)
            // Weight 1f splits the width equally. Only the selected segment gets the surface color
            // and a 1dp shadow, and the others stay transparent.
            Surface(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                shape = shape,
                color = if (isSelected) MaterialTheme.colorScheme.surface else Color.Transparent,
                shadowElevation = if (isSelected) 1.dp else 0.dp,
                onClick = { onModeSelected(value) }
            ) {
                ThemeModeLabel(selected = isSelected, label = label)
            }
        }
    }
}
