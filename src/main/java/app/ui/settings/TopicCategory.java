/*
 * Four topic categories, declared in a fixed order that sets each constant's ordinal.
 */
package app.ui.settings;

public enum TopicCategory {
    RENEWAL,
    SYMPTOM,
    CHALLENGE,
    SYSTEM
}
