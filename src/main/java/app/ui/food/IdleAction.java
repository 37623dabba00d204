/*
 * Idle AnalysisState, kept as one shared static instance.
 */
package app.ui.food;

public final class IdleAction extends AnalysisState {

    public static final IdleAction instance = new IdleAction();
}
