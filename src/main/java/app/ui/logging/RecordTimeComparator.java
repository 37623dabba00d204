package app.ui.logging;

import java.util.Comparator;

// Orders suspected triggers by symptom score, highest first.
public final class RecordTimeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be SuspectedTrigger, and anything else throws ClassCastException.
        return Float.compare(((SuspectedTrigger) second).symptomScore, ((SuspectedTrigger) first).symptomScore);
    }
}
