/*
 * Draws one centered, uppercased character from the profile's display name as a badge, falling
 * back to a localized default string when the name is blank.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer
import java.util.Locale

@Composable
internal fun ProfileInitialBadge(profileState: State<ProfileUiState>) {
    Box(contentAlignment = Alignment.Center) {
        val displayName = profileState.value.displayName
        // 名称为空时显示默认字
        val ch = (if (displayName.isBlank()) Localizer.localize("用") else displayName).take(1)
        // ROOT keeps uppercasing independent of the device locale, so "i" becomes "I" even under a
        // Turkish locale.
        val locale = Locale.ROOT
        val upperCase = ch.uppercase(locale)
        Text(
            text = upperCase,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
