package app.ui.privacy;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The consent dialog's two document buttons' labels (ScreenContentLambda variants 24 and 25): the
 * user agreement and the privacy policy.
 */
public abstract class PrivacyConsentLambdas {
    public static final ComposableLambda primaryButtonLambda = ComposableLambdaKt.composableLambdaInstance(-611352776, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        UserAgreementLabelKt.UserAgreementLabel(scope, composer, changed & 14);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda dismissLambda = ComposableLambdaKt.composableLambdaInstance(1609381368, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        PrivacyPolicyLabelKt.PrivacyPolicyLabel(scope, composer, changed & 14);
        return Unit.INSTANCE;
    });
}
