/*
 * Holds four ComposableLambda instances, created once when the class is initialized, each under a
 * fixed key. They wrap SymptomBackIconLambda.INSTANCE, IconRenderer.instance and two
 * ColorBackgroundKt values, so callers share one instance per slot.
 */
package app.ui.logging;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoggingComposables {
    public static final ComposableLambda pickerHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-2098072564, false, SymptomBackIconLambda.INSTANCE);
    public static final ComposableLambda pickerItemLambda = ComposableLambdaKt.composableLambdaInstance(-1122951366, false, IconRenderer.instance);
    public static final ComposableLambda pickerFooterLambda = ComposableLambdaKt.composableLambdaInstance(1892069659, false, ColorBackgroundKt.pickerFooter);
    public static final ComposableLambda pickerEmptyLambda = ComposableLambdaKt.composableLambdaInstance(235266847, false, ColorBackgroundKt.pickerEmpty);
}
