package app.ui.food

/**
 * State of the AI explanation of an analysed dish: [IdleAction] before it is asked for,
 * [DefaultFoodSingleton] while it loads, then [MarkdownSuccess] or [ErrorState2].
 */
abstract class AnalysisState
