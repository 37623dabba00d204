/*
 * Holds six ComposableLambda constants used by the weekly report screen, each built once at class
 * initialization with tracking off. lambda1 to lambda3 wrap the title, back and share bodies,
 * whose trace keys equal the keys given here. The other three are inline adapters that forward to
 * a tile, a completion button and a refresh button.
 */
package app.ui.progress;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.assessment.RefreshButtonContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import model.ReportRow;

public abstract class WeeklyComposableSingletons {
    /**
     * Uses the kind-2 instance of ProgressTextLambda, whose default branch draws the weekly title.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2044587604, false, ProgressTextLambda.weeklyTitle);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-632883219, false, WeeklyBackIconLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1845912103, false, WeeklyShareIconLambda.INSTANCE);
    /**
     * Receives a ReportRow and a Modifier and passes both on, but sends 0 as changed, so the tile
     * never sees the caller's flags.
     */
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1528046707, false, (Function4<ReportRow, Modifier, Composer, Integer, Unit>) (report, tileModifier, composer, changed) -> { TileIconLambda.INSTANCE.invoke(report, tileModifier, composer, 0); return Unit.INSTANCE; });
    /**
     * changed & 14 keeps bits 1 to 3 and drops the rest. For changed 15 the button receives 14.
     */
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1068134160, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { CompletionButtonLambda.INSTANCE.invoke(scope, composer, changed & 14); return Unit.INSTANCE; });
    /**
     * The refresh content is cast to a raw Function3 and receives changed without masking.
     */
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1486021051, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) RefreshButtonContentKt.getRefreshButtonContent()).invoke(scope, composer, changed); return Unit.INSTANCE; });
}
