/*
 * Adapts the platform TimePickerDialog callback to a Kotlin function that takes the chosen hour
 * and minute.
 */
package app.ui.settings;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlin.jvm.functions.Function2;

public final class TimePickListener implements TimePickerDialog.OnTimeSetListener {
   public final Function2 onTimeSelected;

   public TimePickListener(Function2 onTimeSelected) {
      this.onTimeSelected = onTimeSelected;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      // The dialog reports the hour on a 0 to 23 scale. The ints are boxed for the call, and the
      // picker view is dropped.
      this.onTimeSelected.invoke(hourOfDay, minute);
   }
}
