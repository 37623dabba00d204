package app.ui.settings;

/**
 * Ordinals follow declaration order: IDLE 0, RUNNING 1, DONE 2.
 */
public enum RunState {
    IDLE,
    RUNNING,
    DONE
}
