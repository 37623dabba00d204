package app.ui.challenge;

import java.util.Comparator;

import animation.AnimationSpecs;

/**
 * Arguments are swapped so entries sort newest first.
 */
public final class TimestampComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return AnimationSpecs.compareValues(((ChallengeHistoryEntry) obj2).dateMs, ((ChallengeHistoryEntry) obj).dateMs);
    }
}
