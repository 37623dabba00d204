package app.ui.knowledge;

import composefn.ComposeNodeFactory;

import kotlin.Unit;

/**
 * Shared action that does nothing; invoke always returns Unit.
 */
public final class NoOpAction implements ComposeNodeFactory {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
