/*
 * Time picker callback that writes the chosen hour and minute into a shared Calendar, publishes
 * its epoch milliseconds to a long state and then hides the picker by setting a visibility state
 * to false.
 */
package app.ui.logging;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final MutableLongState timeState;
    public final MutableState visibleState;

    public TimeSetListener(Calendar calendar, MutableLongState mutableLongState, MutableState mutableState) {
        this.calendar = calendar;
        this.timeState = mutableLongState;
        this.visibleState = mutableState;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        Calendar calendar = this.calendar;
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the date and seconds
        // already in the calendar stay; for example, 14 and 5 give 14:05 on that date.
        calendar.set(11, i);
        calendar.set(12, i2);
        this.timeState.setLongValue(calendar.getTimeInMillis());
        this.visibleState.setValue(false);
    }
}
