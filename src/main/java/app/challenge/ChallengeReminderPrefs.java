/*
 * Immutable pair of a reminder flag and an hour with value equality: two instances are equal only
 * when both fields match, and hashCode and toString are built from the same two fields.
 */
package app.challenge;

public final class ChallengeReminderPrefs {

    public final boolean enabled;

    public final int hour;

    public ChallengeReminderPrefs(boolean enabled, int hour) {
        this.enabled = enabled;
        this.hour = hour;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChallengeReminderPrefs)) {
            return false;
        }
        ChallengeReminderPrefs challengeReminderPrefs = (ChallengeReminderPrefs) obj;
        if (this.enabled != challengeReminderPrefs.enabled) {
            return false;
        }
        return this.hour == challengeReminderPrefs.hour;
    }

    public final int hashCode() {
        // Example: enabled=true, hour=8 gives 1231*31 + 8 = 38169; with enabled=false the flag
        // contributes 1237 instead.
        return Integer.hashCode(this.hour) + (Boolean.hashCode(this.enabled) * 31);
    }

    public final String toString() {
        return "ChallengeReminderPrefs(enabled=" + this.enabled + ", hour=" + this.hour + ")";
    }
}
