/*
 * Click handler that, depending on variant, launches another app, opens a web page, starts an
 * email, or shares the app through the system chooser, always using the stored Context and
 * returning Unit. Each variant is a fixed action with fixed targets, and callers pick one by the
 * number they pass to a constructor. Most branches wrap startActivity in try and turn any
 * Throwable into a failure value that is dropped, so a missing handler app leaves the click doing
 * nothing. Email variants either delegate to AboutScreenKt.sendEmail or build a SENDTO intent with
 * a mailto URI and localized extras.
 */
package app.ui.membership;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import kotlin.text.StringsKt;
import app.i18n.Localizer;
import kotlin.jvm.functions.Function0;
import app.ui.settings.AboutScreenKt;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ExternalLinkAction implements Function0 {
    /**
     * Chooses the action in invoke: 0 to 10 have their own branches, and every other value,
     * including negatives, opens the same page as 2.
     */
    public final int variant;
    /**
     * Context used for the package lookup and for every startActivity call.
     */
    public final Context $context;

    public ExternalLinkAction(Context context, int i) {
        this.variant = i;
        this.$context = context;
    }

    public ExternalLinkAction(ColumnScopeInstance instance, Context context, int i) {
        this.variant = i;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // Opens WeChat if it is installed.
                    Context context = this.$context;
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launch entry; in that case nothing is started and Unit is returned.
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(268435456);
                        try {
                            context.startActivity(launchIntentForPackage);
                        } catch (Throwable e) {
                            // Any failure, such as the activity refusing to start, is caught and
                            // wrapped in a failure value that is discarded, so the click has no
                            // visible effect.
                            ResultKt.createFailure(e);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Same behaviour as variant 0: launches the same package if it is installed.
                    Context context = this.$context;
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(268435456);
                        try {
                            context.startActivity(launchIntentForPackage);
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Context context = this.$context;
                    try {
                        // ACTION_VIEW with an https URI lets the system choose a browser; if none
                        // can handle it, startActivity throws and the catch swallows the error.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn")));
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                // Delegates email composition to sendEmail with the support address; error
                // handling is left to that helper.
                AboutScreenKt.sendEmail(this.$context, "support@app.example");
                return Unit.INSTANCE;
            case 4:
                AboutScreenKt.sendEmail(this.$context, "contact@app.example");
                return Unit.INSTANCE;
            case 5:
                {
                    Context context = this.$context;
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.example")));
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // SENDTO with a mailto URI narrows the targets to email apps; the subject and
                    // body come from localized strings.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:creators@app.example"));
                    intent.putExtra("android.intent.extra.SUBJECT",
                            Localizer.localize("\u521b\u4f5c\u8005\u8ba1\u5212\u7533\u8bf7"));
                    // trimIndent runs on the localized result, removing the shared leading
                    // indentation and the blank first and last lines, so the template can be
                    // written indented.
                    intent.putExtra("android.intent.extra.TEXT",
                            StringsKt.trimIndent(Localizer.localize("\n                                \u59d3\u540d/\u6635\u79f0\uff1a\n                                \u5e73\u53f0\u53ca\u94fe\u63a5\uff1a\n                                \u7c89\u4e1d\u91cf\uff08\u5927\u81f4\uff09\uff1a\n                                \u5185\u5bb9\u65b9\u5411\uff1a\n                                \u4e3a\u4f55\u60f3\u52a0\u5165\u80a0\u81ea\u5728\u521b\u4f5c\u8005\u8ba1\u5212\uff1a\n                            ")));
                    try {
                        this.$context.startActivity(intent);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:legal@app.example"));
                    // Only a subject is set here; the body is left to the user.
                    intent.putExtra("android.intent.extra.SUBJECT", Localizer.localize("\u8d26\u53f7\u6ce8\u9500\u7533\u8bf7"));
                    try {
                        this.$context.startActivity(intent);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Context context = this.$context;
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:support@app.example"));
                    intent.putExtra("android.intent.extra.SUBJECT",
                            Localizer.localize("\u80a0\u81ea\u5728 \u00b7 \u610f\u89c1\u53cd\u9988"));
                    try {
                        context.startActivity(intent);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Context context = this.$context;
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    // Same address as variant 8, but with no subject or body.
                    intent.setData(Uri.parse("mailto:support@app.example"));
                    try {
                        context.startActivity(intent);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Share the app through the system chooser.
                    Intent intent = new Intent("android.intent.action.SEND");
                    // text/plain with SUBJECT and TEXT extras is what share targets read; the site
                    // link goes to localize as a second argument next to the message template.
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT",
                            Localizer.localize("\u63a8\u8350\u4e00\u6b3e IBS \u7ba1\u7406 App"));
                    intent.putExtra("android.intent.extra.TEXT",
                            Localizer.localize("\u6211\u5728\u7528\u300c\u80a0\u81ea\u5728\u300d\u7ba1\u7406 IBS \u75c7\u72b6\uff0c\u7528\u4f4e FODMAP \u996e\u98df\u6cd5 8 \u5468\u627e\u56de\u8212\u670d\u72b6\u6001\u3002\n\n{0}",
                            "https://app.example"));
                    // createChooser makes the system show the picker every time. Unlike the other
                    // branches, this startActivity is not inside try, so a failure reaches whoever
                    // invoked the handler.
                    Intent chooser = Intent.createChooser(intent,
                            Localizer.localize("\u5206\u4eab\u300c\u80a0\u81ea\u5728\u300d"));
                    this.$context.startActivity(chooser);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for every variant not matched above, with the same page and the same
                    // error handling as variant 2.
                    Context context = this.$context;
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn")));
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
