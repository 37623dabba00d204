/*
 * Merges an hour and minute chosen in a time picker into a base timestamp, keeping its date, and
 * passes the result to a callback.
 */
package app.ui.logging;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlin.jvm.functions.Function1;

import java.util.Calendar;

public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {

    public final long baseMillis;

    public final Function1 onPicked;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(baseMillis);
        // 11 = HOUR_OF_DAY, 12 = MINUTE, 13 = SECOND; the date is kept
        calendar.set(11, hourOfDay);
        calendar.set(12, minute);
        // Seconds are zeroed while milliseconds keep the base value. Example: base 14:30:47 on 3
        // March and a pick of 9:05 give 3 March 9:05:00.
        calendar.set(13, 0);
        this.onPicked.invoke(Long.valueOf(calendar.getTimeInMillis()));
    }

    public TimePickedListener(Function1 valueCallback, long j) {
        this.onPicked = valueCallback;
        this.baseMillis = j;
    }
}
