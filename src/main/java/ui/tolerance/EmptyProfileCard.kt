/*
 * Builds, rather than draws, the placeholder: it returns a composable lambda that lays out a
 * centered, padded column of an icon, a status title chosen by the generating flag, and a fixed
 * explanation.
 */
package ui.tolerance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize

/** Card content shown while no tolerance profile exists yet. */
fun EmptyProfileCard(generating: Boolean): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An emoji drawn as text serves as the icon, sized by the display style.
        Text("🧭", style = MaterialTheme.typography.displaySmall)
        // The generating flag only changes this title: true gives the in-progress text, false the
        // no-profile text.
        Text(
            if (generating) localize("正在生成…") else localize("还没有耐受档案"),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        // Shown in both states, since it does not depend on generating.
        Text(
            localize("完成挑战期、逐组测试各种 FODMAP 后，这里会生成你的专属「可吃 / 可少量 / 避开」清单。"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
