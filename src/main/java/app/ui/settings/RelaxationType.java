/*
 * Ordinals follow the declared order, so reordering the constants changes them.
 */
package app.ui.settings;

public enum RelaxationType {
    BREATHING,
    BRAIN,
    TOOLS
}
