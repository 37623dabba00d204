/*
 * The table is filled once, in a static initializer when the class loads, and its length follows
 * the enum's constant count.
 */
package app.ui.components;

/**
 * Maps PaywallReason ordinals to switch branch indices.
 */
public abstract class ErrorLambda {
    public static final int[] $SwitchMap$com$prirozo$app$ui$components$PaywallReason;

    static {
        // Ordinals 1 to 9 map to themselves and ordinal 0 maps to 10. For example, ordinal 0
        // selects label 10 and ordinal 4 selects label 4. Any ordinal from 10 up keeps the default
        // 0.
        int[] mapping = new int[PaywallReason.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prirozo$app$ui$components$PaywallReason = mapping;
    }
}
