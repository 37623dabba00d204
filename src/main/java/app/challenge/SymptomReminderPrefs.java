/*
 * Immutable pair of a symptom reminder flag and an hour, compared by value. Both fields must match
 * for equality, and hashCode and toString derive from the same two fields.
 */
package app.challenge;

public final class SymptomReminderPrefs {

    public final boolean enabled;

    public final int hour;

    public SymptomReminderPrefs(boolean enabled, int hour) {
        this.enabled = enabled;
        this.hour = hour;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SymptomReminderPrefs)) {
            return false;
        }
        SymptomReminderPrefs symptomReminderPrefs = (SymptomReminderPrefs) obj;
        if (this.enabled != symptomReminderPrefs.enabled) {
            return false;
        }
        return this.hour == symptomReminderPrefs.hour;
    }

    public final int hashCode() {
        // Example: enabled=true, hour=20 gives 1231*31 + 20 = 38181; enabled=false, hour=20 gives
        // 1237*31 + 20 = 38367.
        return Integer.hashCode(this.hour) + (Boolean.hashCode(this.enabled) * 31);
    }

    public final String toString() {
        return "SymptomReminderPrefs(enabled=" + this.enabled + ", hour=" + this.hour + ")";
    }
}
