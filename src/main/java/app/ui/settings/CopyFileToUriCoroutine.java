/*
 * Copies a local file's bytes into a content URI through the context's ContentResolver and reports
 * the outcome as a Boolean. The coroutine runtime calls invoke, which builds a fresh instance
 * through create with the same context, file and URI, then runs invokeSuspend. That body never
 * suspends, so the whole blocking copy runs on whatever dispatcher the caller launched it on.
 * Exceptions are logged under the tag ExportReport and become false instead of being thrown.
 */
package app.ui.settings;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

public final class CopyFileToUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final File $file;
    public final Uri $uri;

    public CopyFileToUriCoroutine(Context context, File file, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$file = file;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyFileToUriCoroutine(this.$context, this.$file, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyFileToUriCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Copies the file into the destination; a missing output stream still counts as success.
        try {
            OutputStream outputStream = $context.getContentResolver().openOutputStream($uri);
            if (outputStream != null) {
                try {
                    FileInputStream fileInputStream = new FileInputStream($file);
                    try {
                        // Copies in 8192-byte chunks, stopping when read returns -1 at end of
                        // file. An empty file therefore writes nothing and still returns true.
                        byte[] bArr = new byte[8192];
                        while (true) {
                            int i = fileInputStream.read(bArr);
                            if (i < 0) {
                                break;
                            }
                            outputStream.write(bArr, 0, i);
                        }
                    } catch (Throwable th) {
                        // On a failure, each stream is closed with closeFinally, which attaches
                        // any close error to the original throwable, and the throwable is then
                        // rethrown. The input stream closes first, then the output stream, then
                        // the outer catch runs.
                        CloseableKt.closeFinally(fileInputStream, th);
                        throw th;
                    }
                    fileInputStream.close();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(outputStream, th);
                    throw th;
                }
                outputStream.close();
            }
            return true;
        } catch (Exception e) {
            Log.e("ExportReport", "save pdf failed", e);
            return false;
        }
    }
}
