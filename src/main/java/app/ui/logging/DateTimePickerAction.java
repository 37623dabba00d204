/*
 * Click action that opens either a date picker or a 24-hour time picker. The dialog starts from
 * the fields of the given calendar, while the picked value is merged into initialMillis by the
 * matching listener and then sent to onPicked.
 */
package app.ui.logging;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Calendar;

import kotlin.Unit;

public final class DateTimePickerAction implements Function0 {

    public final Calendar calendar;

    public final Context context;

    public final long initialMillis;

    /**
     * Receives the merged epoch-millisecond result as a Long.
     */
    public final Function1 onPicked;

    // 0 opens a date picker, anything else a 24-hour time picker
    public final int pickerType;

    @Override
    public final Object invoke() {
        // The dialog's starting date or time comes from calendar, but the result is built from
        // initialMillis. If the two differ, the dialog can open on a different day than the one
        // the result is based on.
        switch (this.pickerType) {
            case 0:
                // 1 = YEAR, 2 = MONTH, 5 = DAY_OF_MONTH
                int i = this.calendar.get(1);
                int i2 = this.calendar.get(2);
                int i3 = this.calendar.get(5);
                Function1 valueCallback = this.onPicked;
                long j = this.initialMillis;
                // The zero-based Calendar month is passed unchanged, which is what
                // DatePickerDialog expects.
                new DatePickerDialog(this.context, new DatePickedListener(valueCallback, j), i, i2, i3).show();
                return Unit.INSTANCE;
            default:
                // 11 = HOUR_OF_DAY, 12 = MINUTE
                int i4 = this.calendar.get(11);
                int i5 = this.calendar.get(12);
                Function1 valueCallback2 = this.onPicked;
                long j2 = this.initialMillis;
                // The last argument true shows the clock in 24-hour format.
                new TimePickerDialog(this.context, new TimePickedListener(valueCallback2, j2), i4, i5, true).show();
                return Unit.INSTANCE;
        }
    }

    public DateTimePickerAction(Context context, Calendar calendar, Function1 valueCallback, long j, int i) {
        this.pickerType = i;
        this.context = context;
        this.calendar = calendar;
        this.onPicked = valueCallback;
        this.initialMillis = j;
    }
}
