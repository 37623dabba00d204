package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the export report screen, created once at class load. Each integer
 * is the group key given to Compose, and false marks the lambda as untracked. The button labels are
 * already composable lambdas (ExportHealthReportScreenLambdas), so they are used as they are.
 */
public abstract class ComposableSingletons1 {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(188922041, false, ExportReportPreviewContent.INSTANCE);

    public static final ComposableLambda lambda2 = (ComposableLambda) (Object) ExportHealthReportScreenLambdas.saveToDeviceButtonText;

    public static final ComposableLambda lambda3 = (ComposableLambda) (Object) ExportHealthReportScreenLambdas.shareButtonText;

    public static final ComposableLambda lambda4 = (ComposableLambda) (Object) ExportHealthReportScreenLambdas.regenerateButtonText;

    public static final ComposableLambda lambda5 = (ComposableLambda) (Object) ExportHealthReportScreenLambdas.retryButtonText;
}
