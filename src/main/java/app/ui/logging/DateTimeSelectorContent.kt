/*
 * Lays out two rounded surfaces in a flow row that show the date and time labels and run a picker
 * action when tapped; both actions are built from the same context, calendar, current selection
 * and callback.
 */
package app.ui.logging

import android.content.Context

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import java.util.Calendar

/** 日期/时间选择器：日期与时间两个按钮。 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.DateTimeSelectorContent(
    context: Context,
    dateLabel: String,
    timeLabel: String,
    calendar: Calendar,
    selectedDateTimeMillis: Long,
    onDateTimeSelected: (Long) -> Unit,
) {
    // Rebuilt only when one of the four keys changes, so a new selection or callback replaces the
    // values the old action captured; the final 0 marks the date button.
    val onPickDate = remember(context, calendar, selectedDateTimeMillis, onDateTimeSelected) {
        DateTimePickerAction(context, calendar, onDateTimeSelected, selectedDateTimeMillis, 0) as () -> Unit
    }

    Surface(
        onClick = onPickDate,
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) { DateTimeText(dateLabel) }

    // Same keys and arguments as the date action; only the final 1 differs, marking the time
    // button.
    val onPickTime = remember(context, calendar, selectedDateTimeMillis, onDateTimeSelected) {
        DateTimePickerAction(context, calendar, onDateTimeSelected, selectedDateTimeMillis, 1) as () -> Unit
    }

    Surface(
        onClick = onPickTime,
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) { DateTimeText(timeLabel) }
}

