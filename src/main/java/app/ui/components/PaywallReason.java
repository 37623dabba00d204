/*
 * Lists the reasons a paywall can be shown, in fixed declaration order.
 */
package app.ui.components;

public enum PaywallReason {
    Generic,
    PhotoQuota,
    DeepFoodAnalysis,
    FoodQueryQuota,
    RecipeQuota,
    ArticlePreview,
    MealAnalysis,
    RecordingDays,
    PdfReport,
    GutBrainTraining
}
