/*
 * Merges a date chosen in a date picker into a base timestamp and passes the result to a callback.
 */
package app.ui.logging;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.functions.Function1;

import java.util.Calendar;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    public final long baseMillis;

    public final Function1 onPicked;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(baseMillis);
        // 1 = YEAR, 2 = MONTH, 5 = DAY_OF_MONTH; the time of day is kept
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        // The month is zero-based, as DatePicker delivers it and Calendar expects it. Example: a
        // base of 3 March 14:30 and a pick of 10 May give 10 May 14:30 with the same seconds.
        this.onPicked.invoke(Long.valueOf(calendar.getTimeInMillis()));
    }

    public DatePickedListener(Function1 valueCallback, long j) {
        this.onPicked = valueCallback;
        this.baseMillis = j;
    }
}
