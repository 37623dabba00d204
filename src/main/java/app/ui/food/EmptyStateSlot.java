package app.ui.food;

/**
 * Another field-less AnalyzeState variant, shared through its INSTANCE singleton.
 */
public final class EmptyStateSlot extends AnalyzeState {
    public static final EmptyStateSlot INSTANCE = new EmptyStateSlot();
}
