package app.ui.achievements;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.i18n.Localizer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The achievements screen's top bar title and back icon (ScreenContentLambda variants 0 and 1).
 */
public abstract class AchievementsLambdas {
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(2146423703, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            TextKt.Text__4IGK_g(Localizer.localize("我的成就"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1167817457, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), Localizer.localize("返回"), null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
}
