/*
 * Holds seventeen ComposableLambda constants used by the progress screen. Each is built once at
 * class initialization with a fixed key and tracking turned off, so every read of a field returns
 * the same instance. Eleven of them wrap a static field of another class. The inline ones adapt
 * the incoming scope, composer and changed flags before calling a composable. Where the wrapped
 * body is shown, its key matches the trace key inside it: 931957497 for the share icon, and
 * 318354037 and 1311416403 for the two ProgressTextLambda instances.
 */
package app.ui.progress;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The class is abstract and has only static fields, so it is read through those fields and never
 * instantiated.
 */
public abstract class ProgressComposableSingletons {
    /**
     * The first argument is the group key Compose uses to identify this lambda, so changing it
     * changes that identity.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1003164382, false, BackIconLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(931957497, false, ProgressShareIconLambda.INSTANCE);
    /**
     * changed & 14 keeps bits 1 to 3 and drops bit 0 and every higher bit. For changed 23 (binary
     * 10111) the spacer receives 6.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1073118492, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { SpacerItemComposableKt.SpacerItemComposable(scope, composer, changed & 14); return Unit.INSTANCE; });
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(318354037, false, ProgressTextLambda.lambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1311416403, false, ProgressTextLambda.lambda5);
    /**
     * Passes 0 as changed, so the icon box gets no flags from this caller whatever arrives here.
     */
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-630868003, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { IconBoxComposableKt.IconBoxComposable(composer, 0); return Unit.INSTANCE; });
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-2041585348, false, HistoryCardContent.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(713600164, false, BarChartIconContent.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(288166629, false, FodmapCardContent.INSTANCE);
    /**
     * Unlike the other wrapped bodies, this one comes from a getter call made once during class
     * initialization.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(86664863, false, ProgressIconLambdaKt.getProgressIconLambda());
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1596961854, false, LambdaBodyEleven.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-2124127506, false, LambdaBodyTwelve.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-613830515, false, LambdaBodyThirteen.INSTANCE);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(4737162, false, LambdaBodyFourteen.INSTANCE);
    /**
     * The button content is cast to a raw Function3 and receives the scope, the composer and
     * changed without masking.
     */
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(179003006, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) HealthConnectButtonLambda.INSTANCE.getContent()).invoke(scope, composer, changed); return Unit.INSTANCE; });
    /**
     * Follows the same pattern as lambda15, but for a body that takes a ColumnScope.
     */
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-263892182, false, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) EmptyStateLambda.INSTANCE.getContent()).invoke(scope, composer, changed); return Unit.INSTANCE; });
    /**
     * Passes 0 as changed, as lambda6 does.
     */
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-637794223, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { HealthConnectLabelComposableKt.HealthConnectLabelComposable(composer, 0); return Unit.INSTANCE; });
}
