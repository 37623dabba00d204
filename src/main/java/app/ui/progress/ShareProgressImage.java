/*
 * Shares an image file through the system chooser from inside a Kotlin suspend lambda. invoke
 * builds a fresh copy with the given continuation through create and runs invokeSuspend at once.
 * It returns Unit whatever invokeSuspend yields. invokeSuspend turns the file into a content URI
 * and wraps it in a send intent with a PNG type and a localized subject. It then starts a chooser
 * activity from the stored context.
 */
package app.ui.progress;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.i18n.Localizer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ShareProgressImage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final File $file;

    public ShareProgressImage(Context aContext, File aFile, Continuation $completion) {
        super(2, $completion);
        this.$context = aContext;
        this.$file = aFile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareProgressImage(this.$context, this.$file, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((ShareProgressImage) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Throws if the coroutine was resumed with a failure, before any URI is built.
        kotlin.ResultKt.throwOnFailure($result);
        Context context = this.$context;
        // The authority is the package name followed by .provider. FileProvider.getUriForFile
        // throws IllegalArgumentException when the file lies outside the paths that provider is
        // configured for.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", this.$file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        // The stream extra carries the content URI, not a file path, so the receiving app reads
        // the image through the provider.
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.SUBJECT", Localizer.localize("我的 IBS 恢复进展"));
        intent.addFlags(1);
        Intent chooser = Intent.createChooser(intent, Localizer.localize("分享进展"));
        chooser.addFlags(268435456);
        // startActivity runs inside invokeSuspend, so the dispatcher that resumes this coroutine
        // decides which thread calls it.
        context.startActivity(chooser);
        return Unit.INSTANCE;
    }
}
