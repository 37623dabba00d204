/*
 * Shows a small caption, then three fixed localized rule lines, each drawn with a bullet prefix.
 * The object holds no state, so every call renders the same text.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.localize

internal object InviteFriendsInfoContent {
    @Composable
    fun Content() {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = localize("说明"),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // The list is rebuilt on every recomposition. Its order is the order of the bullets on
            // screen, and a new rule needs only one more localize entry here.
            for (line in kotlin.collections.listOf(
                localize("奖励在好友首次付费后自动到账"),
                localize("每位用户终身只能绑定一次邀请关系"),
                localize("不可邀请自己注册"),
            )) {
                // The bullet is joined after localization, so translated strings never contain it.
                Text(
                    text = "• " + line,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
