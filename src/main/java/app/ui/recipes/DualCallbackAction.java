/*
 * Packages a recipe name and two one-argument callbacks as a no-argument action. Invoking it
 * passes the same name first to firstCallback and then to secondCallback, and returns Unit.
 */
package app.ui.recipes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DualCallbackAction implements Function0 {
    public final int variant;
    public final Function1 $firstCallback;
    public final String $recipeName;
    public final Function1 $secondCallback;

    public DualCallbackAction(Function1 firstCallback, String recipeName, Function1 secondCallback, int variant) {
        this.variant = variant;
        this.$firstCallback = firstCallback;
        this.$recipeName = recipeName;
        this.$secondCallback = secondCallback;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        String recipeName = this.$recipeName;
        // For every variant the first callback runs before the second; if the first throws, the
        // exception propagates and the second is not called.
        switch (variant) {
            case 0:
                this.$firstCallback.invoke(recipeName);
                this.$secondCallback.invoke(recipeName);
                return Unit.INSTANCE;
            default:
                this.$firstCallback.invoke(recipeName);
                this.$secondCallback.invoke(recipeName);
                return Unit.INSTANCE;
        }
    }
}
