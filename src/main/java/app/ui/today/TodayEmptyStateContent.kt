/*
 * Lays out the empty-state row for a day with no meals logged: a calendar-edit icon inside a
 * tinted circle, beside a column of two text lines. Both lines are Chinese source strings passed
 * through Localizer.localize during composition, so the text shown is whatever that call returns.
 * All colours and type styles come from MaterialTheme, so the row follows the active theme.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EditCalendar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

object TodayEmptyStateContent {
    @Composable
    fun Content() {
        Row(
            Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 44 dp circle equals 10 dp of icon padding on each side plus the icon's 24 dp
            // default size. Half alpha lets the surrounding surface tint the container colour.
            Surface(
                Modifier.size(44.dp),
                color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f),
                shape = CircleShape
            ) {
                Icon(
                    Icons.Filled.EditCalendar,
                    null,
                    Modifier.padding(10.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // A 2 dp gap keeps the title and hint visually paired. Medium weight and
            // onSurfaceVariant colour set the title apart from the hint.
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    Localizer.localize("今天还没记录餐食"),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    Localizer.localize("记录三餐，帮你找出触发症状的食物"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
