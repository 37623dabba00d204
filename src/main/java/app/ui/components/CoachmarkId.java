/*
 * Each constant stores a fixed key string, read through preferenceKey. That string never equals
 * the constant's name(); for example, LOG_HUB_CENTER_FAB uses coachmark_log_hub.
 */
package app.ui.components;

/**
 * Coachmarks with their preference keys.
 */
public enum CoachmarkId {
    AI_FOOD_QUERY("coachmark_ai_food_query"),
    LOG_HUB_CENTER_FAB("coachmark_log_hub"),
    CHALLENGE_FODMAP_GROUPS("coachmark_challenge_groups"),
    PROGRESS_CHART("coachmark_progress_chart");


    public final String preferenceKey;

    CoachmarkId(String preferenceKey) {
        this.preferenceKey = preferenceKey;
    }
}
