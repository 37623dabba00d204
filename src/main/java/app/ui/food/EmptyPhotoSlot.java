package app.ui.food;

/**
 * Field-less AnalyzeState variant shared through its single INSTANCE.
 */
public final class EmptyPhotoSlot extends AnalyzeState {
    public static final EmptyPhotoSlot INSTANCE = new EmptyPhotoSlot();
}
