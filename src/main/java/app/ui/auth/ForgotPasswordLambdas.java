package app.ui.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.i18n.Localizer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The reset-password screen's text button label (ScreenContentLambda variant 4): back to sign-in,
 * the words the screen's success step uses for the same action.
 */
public abstract class ForgotPasswordLambdas {
    public static final ComposableLambda label = ComposableLambdaKt.composableLambdaInstance(604640614, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            TextKt.Text__4IGK_g(Localizer.localize("返回登录"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
}
