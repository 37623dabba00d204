/*
 * Renders the account card row of a settings lazy list, with a 4dp spacer above and a 12dp spacer
 * below. Every displayed value is read from State holders passed in, so the row recomposes when
 * they change. Card taps write shared MutableState: tapping the avatar sets editing, and tapping
 * the subscription copies the nickname into nameInput and sets expanded.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

internal class SettingsProfileItem(
    private val nickname: State<String?>,
    private val onAction: () -> Unit,
    private val subtitle: State<String>,
    private val details: State<String>,
    private val count: State<Long>,
    private val avatar: State<String?>,
    private val editing: MutableState<Boolean>,
    private val nameInput: MutableState<String>,
    private val expanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(4.dp))
        val ns = nickname.value
        // A null or blank nickname falls back to the localized default, so "  " and null display
        // the same text. Logging out is delegated unchanged to onAction.
        AccountCard(nickname = if (ns != null && ns.isBlank()) Localizer.localize("我") else (ns ?: Localizer.localize("我")),
        subtitle = subtitle.value, details = details.value, recentQuitTimesMonth = count.value,
        avatarLocalPath = avatar.value, onAvatarClick = { editing.value = true },
        onSubscriptionClick = { nameInput.value = nickname.value.orEmpty(); expanded.value = true },
        onLogoutClick = onAction)
        Spacer(modifier = Modifier.height(12.dp))
    }
}
