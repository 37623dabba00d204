package app.ui.food;

/**
 * A shared AnalysisState instance. The class adds no members of its own.
 */
public final class DefaultFoodSingleton extends AnalysisState {
    public static final DefaultFoodSingleton INSTANCE = new DefaultFoodSingleton();
}
