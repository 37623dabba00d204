/*
 * Builds an int table with one slot per PaymentMethod constant, slot 2 set to 1 and every other
 * slot 0.
 */
package app.ui.membership;

import app.data.payment.PaymentMethod;

public abstract class PlanTypeSwitchMap {
    public static final int[] $SwitchMap$app$data$payment$PaymentMethod;

    static {
        int[] map = new int[PaymentMethod.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$data$payment$PaymentMethod = map;
    }
}
