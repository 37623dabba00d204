package app.ui.logging

import android.app.DatePickerDialog
import android.app.TimePickerDialog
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
    // Keyed on every captured value so the picker opens with the current selection and callback,
    // not stale ones.
    val onPickDate = remember(context, calendar, selectedDateTimeMillis, onDateTimeSelected) {
        { showDateTimePicker(context, calendar, selectedDateTimeMillis, onDateTimeSelected, pickDate = true) }
    }

    // Both buttons are direct children of the caller's FlowRow, so they can wrap onto separate
    // lines.
    Surface(
        onClick = onPickDate,
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) { DateTimeText(dateLabel) }

    // Differs from onPickDate only in pickDate = false.
    val onPickTime = remember(context, calendar, selectedDateTimeMillis, onDateTimeSelected) {
        { showDateTimePicker(context, calendar, selectedDateTimeMillis, onDateTimeSelected, pickDate = false) }
    }

    Surface(
        onClick = onPickTime,
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) { DateTimeText(timeLabel) }
}

/** Opens the platform date or time picker at [selectedMillis]; the pick is applied to [calendar] and handed on. */
internal fun showDateTimePicker(
    context: Context,
    calendar: Calendar,
    selectedMillis: Long,
    onSelected: (Long) -> Unit,
    pickDate: Boolean,
) {
    calendar.timeInMillis = selectedMillis
    if (pickDate) {
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            onSelected(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    } else {
        TimePickerDialog(context, { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            onSelected(calendar.timeInMillis)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }
}
