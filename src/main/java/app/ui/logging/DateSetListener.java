/*
 * Date picker callback that writes the chosen date into a shared Calendar, publishes its epoch
 * milliseconds to a Compose long state and then hides the picker by setting a visibility state to
 * false.
 */
package app.ui.logging;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final MutableLongState dateState;
    public final MutableState visibleState;

    public DateSetListener(Calendar calendar, MutableLongState mutableLongState, MutableState mutableState) {
        this.calendar = calendar;
        this.dateState = mutableLongState;
        this.visibleState = mutableState;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar calendar = this.calendar;
        // Calendar.set(year, month, day) changes only those three fields, so the hour and minute
        // already in the calendar survive; the picker's month is zero-based, as Calendar expects.
        calendar.set(i, i2, i3);
        this.dateState.setLongValue(calendar.getTimeInMillis());
        this.visibleState.setValue(false);
    }
}
