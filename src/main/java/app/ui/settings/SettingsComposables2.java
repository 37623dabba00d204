/*
 * Wraps six composable content bodies as ComposableLambda instances once, when the class
 * initializes. Each has its own key and tracking set to false, so screens reuse the same wrapper
 * objects.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables2 {
    /**
     * The numbered field names do not describe the content; the third argument is the body that
     * runs.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(318775327, false, SettingsLambdaHolder.content);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-454061344, false, ReferencesBackIconLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(405226714, false, ReferencesIntroItem.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1270688847, false, ReferenceItemContent.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1042135421, false, CommonComposables2.sharedContent);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(318981358, false, ReferencesScreenContent.INSTANCE);
}
