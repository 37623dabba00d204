/*
 * Renders a bold, localized button label for recording a washout day.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer

class WashoutButtonLabel(
    private val dayNumber: Int,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // dayNumber is passed to Localizer together with the text, which holds a {0} placeholder.
        Text(
            text = Localizer.localize("记录第 {0} 天洗脱 → 继续", dayNumber),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
