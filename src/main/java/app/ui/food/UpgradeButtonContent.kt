/*
 * Supplies an upgrade-membership button's label: one localized, semibold, small-label text placed
 * inside the caller's row.
 */
package app.ui.food

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.localize

@Composable
internal fun RowScope.UpgradeButtonContent() {
    Text(
        localize("升级会员"),
        style = MaterialTheme.typography.labelSmall,
        fontWeight = FontWeight.SemiBold
    )
}
