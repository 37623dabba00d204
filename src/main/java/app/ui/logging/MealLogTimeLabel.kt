/*
 * Shows the time of the timestamp held in a shared MutableLongState as medium-weight text,
 * formatted in the locale chosen by LanguageManager.
 */
package app.ui.logging

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.LanguageManager
import java.text.SimpleDateFormat
import java.util.Date

// 餐食时间标签
class MealLogTimeLabel(
    private val timeState: MutableLongState
) {
    @Composable
    operator fun invoke() {
        val timeText = remember(timeState.longValue) {
            // The pattern is passed in directly rather than through Localizer, so only the locale
            // varies with language. The remember key above caches the result per timestamp value.
            SimpleDateFormat("", LanguageManager.resolveLocale()).format(Date(timeState.longValue))
        }
        Text(
            text          = timeText,
            modifier      = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            style         = MaterialTheme.typography.bodyMedium,
            fontWeight    = FontWeight.Medium
        )
    }
}
