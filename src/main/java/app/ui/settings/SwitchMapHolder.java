/*
 * Holds the ordinal-to-case table used when switching on ToleranceLevel, filled once when the
 * class loads.
 */
package app.ui.settings;

import diet.fodmap.ToleranceLevel;

public abstract class SwitchMapHolder {
    // Maps each constant's ordinal to its case label in an enum switch.
    public static final int[] $SwitchMap$diet$fodmap$ToleranceLevel;

    static {
        // Sized from values(), giving one slot per constant; the writes give case labels 1 to 4 to
        // ordinals 0 to 3, and a slot left at 0 matches no case.
        int[] map = new int[ToleranceLevel.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$diet$fodmap$ToleranceLevel = map;
    }
}
