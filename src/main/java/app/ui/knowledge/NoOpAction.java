/*
 * Stateless no-argument callback that does nothing and returns Unit; use the shared INSTANCE.
 */
package app.ui.knowledge;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpAction implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
