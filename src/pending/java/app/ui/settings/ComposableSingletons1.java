package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the export report screen, created once at class load. Each integer
 * is the group key given to Compose, and false marks the lambda as untracked.
 */
public abstract class ComposableSingletons1 {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(188922041, false, ExportReportPreviewContent.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-575939297, false, SettingsComposeLambda.exportReportSaveButton);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-2082225119, false, SettingsComposeLambda.exportReportShareButton);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1311110808, false, SettingsComposeLambda.exportReportRegenerateButton);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(9304418, false, SettingsComposeLambda.exportReportRetryButton);
}
