/*
 * Renders the two destructive account rows of the settings screen, both tinted with the theme's
 * error color and separated by an inset divider.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import i18n.localize

/** 退出登录与注销账号两行操作。 */
internal class AccountActionsContent(
    private val onLogout: () -> Unit,
    private val showDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Tapping this row does not call onLogout; it only sets showDialog to true, so whoever
        // holds that shared state decides what follows.
        SettingsRowNav(
            icon = Icons.Filled.Logout,
            title = localize("退出登录"),
            tintColor = MaterialTheme.colorScheme.error,
            onClick = { showDialog.value = true },
        )
        HorizontalDivider(modifier = Modifier.padding(start = 56.dp))
        // This row passes onLogout straight through as its click handler, with no dialog step in
        // between.
        SettingsRowNav(
            icon = Icons.Filled.DeleteForever,
            title = localize("注销账号"),
            subtitle = localize("永久删除账号及个人数据"),
            tintColor = MaterialTheme.colorScheme.error,
            onClick = onLogout,
        )
    }
}
