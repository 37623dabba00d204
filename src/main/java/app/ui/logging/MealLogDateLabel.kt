/*
 * Shows the date of the timestamp held in a shared MutableLongState as medium-weight text. The
 * pattern comes from Localizer and the locale from LanguageManager.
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
import app.i18n.Localizer
import java.text.SimpleDateFormat
import java.util.Date

// 餐食日期标签（跟随选择的时间戳显示日期）
class MealLogDateLabel(
    private val timeState: MutableLongState
) {
    @Composable
    operator fun invoke() {
        // Keying remember on the millisecond value rebuilds the formatter and string only when the
        // timestamp changes. A locale change alone leaves the cached text as it is until the time
        // changes or the label leaves composition.
        val dateText = remember(timeState.longValue) {
            SimpleDateFormat(Localizer.localize(""), LanguageManager.resolveLocale()).format(Date(timeState.longValue))
        }
        Text(
            text          = dateText,
            modifier      = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            style         = MaterialTheme.typography.bodyMedium,
            fontWeight    = FontWeight.Medium
        )
    }
}
