/*
 * Three safety grades, declared from AVOID through CAUTION to SAFE.
 */
package app.ui.food;

public enum SafetyLevel {
    AVOID,
    CAUTION,
    SAFE
}
