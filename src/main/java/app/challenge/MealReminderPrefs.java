/*
 * Immutable meal reminder setting holding a flag, hour and minute, compared by value. equals
 * checks the flag, hour and minute in turn. hashCode combines them in that order, each step
 * multiplying the running total by 31.
 */
package app.challenge;

public final class MealReminderPrefs {

    public final boolean enabled;

    public final int hour;

    public final int minute;

    public MealReminderPrefs(boolean enabled, int hour, int minute) {
        this.enabled = enabled;
        this.hour = hour;
        this.minute = minute;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MealReminderPrefs)) {
            return false;
        }
        MealReminderPrefs mealReminderPrefs = (MealReminderPrefs) obj;
        if (this.enabled != mealReminderPrefs.enabled) {
            return false;
        }
        if (this.hour != mealReminderPrefs.hour) {
            return false;
        }
        return this.minute == mealReminderPrefs.minute;
    }

    public final int hashCode() {
        // Example: enabled=false, hour=12, minute=0 gives (1237*31 + 12)*31 + 0 = 1189129;
        // overflow wraps silently as int arithmetic.
        return Integer.hashCode(this.minute) + (Boolean.hashCode(this.enabled) * 31 + Integer.hashCode(this.hour)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MealReminderPrefs(enabled=");
        sb.append(this.enabled);
        sb.append(", hour=");
        sb.append(this.hour);
        sb.append(", minute=");
        sb.append(this.minute);
        sb.append(")");
        return sb.toString();
    }
}
