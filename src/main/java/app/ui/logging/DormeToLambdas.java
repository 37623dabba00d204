/*
 * Holds thirteen composable lambdas, each created once during class initialisation from a fixed
 * key, a tracked flag of false and a body object, so callers can pass them as composable content
 * without allocating during recomposition. Most bodies are INSTANCE singletons of other classes;
 * symptomLambda5, symptomLambda12 and symptomLambda13 take theirs from LogScreenLambdaBodies
 * fields.
 */
package app.ui.logging;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Declared abstract and used only through its static fields.
 */
public abstract class DormeToLambdas {
    /**
     * The false argument makes the lambda untracked: it does not record the scopes that call it.
     * That record is only needed when a body is replaced later, and these static bodies never are.
     */
    public static final ComposableLambda symptomLambda1 = ComposableLambdaKt.composableLambdaInstance(952892396, false, AvatarInitial.INSTANCE);
    public static final ComposableLambda symptomLambda2 = ComposableLambdaKt.composableLambdaInstance(-2036900778, false, AnimationStatus.INSTANCE);
    public static final ComposableLambda symptomLambda3 = ComposableLambdaKt.composableLambdaInstance(762194385, false, AddFormFeatureRow.INSTANCE);
    public static final ComposableLambda symptomLambda4 = ComposableLambdaKt.composableLambdaInstance(56480211, false, DeleteFormHeaderRow.INSTANCE);
    public static final ComposableLambda symptomLambda5 = ComposableLambdaKt.composableLambdaInstance(1584715418, false, LogScreenLambdaBodies.symptomLambda5Content);
    public static final ComposableLambda symptomLambda6 = ComposableLambdaKt.composableLambdaInstance(-2144165461, false, PreviousDayIcon.INSTANCE);
    public static final ComposableLambda symptomLambda7 = ComposableLambdaKt.composableLambdaInstance(1308353350, false, AddFormScoreRow.INSTANCE);
    public static final ComposableLambda symptomLambda8 = ComposableLambdaKt.composableLambdaInstance(-1746143697, false, AddFormDescriptionField.INSTANCE);
    public static final ComposableLambda symptomLambda9 = ComposableLambdaKt.composableLambdaInstance(-317628084, false, DeleteFormPrimaryAction.INSTANCE);
    public static final ComposableLambda symptomLambda10 = ComposableLambdaKt.composableLambdaInstance(1564541334, false, DeleteActionTextLabel.INSTANCE);
    public static final ComposableLambda symptomLambda11 = ComposableLambdaKt.composableLambdaInstance(-833446504, false, ActionIconLambda.INSTANCE);
    public static final ComposableLambda symptomLambda12 = ComposableLambdaKt.composableLambdaInstance(289505167, false, LogScreenLambdaBodies.symptomLambda12Content);
    public static final ComposableLambda symptomLambda13 = ComposableLambdaKt.composableLambdaInstance(1237994896, false, LogScreenLambdaBodies.symptomLambda13Content);
}
