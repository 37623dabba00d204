/*
 * Writes a Bitmap to a File as PNG inside a Kotlin suspend lambda and returns the Boolean that
 * Bitmap.compress reports, boxed. invoke calls create, which builds a fresh copy holding the same
 * file and image and the new continuation, and then runs invokeSuspend on that copy at once. The
 * output stream is closed whether compress succeeds or fails. Any Throwable, checked or not,
 * leaves through sneakyThrow unchanged.
 */
package app.ui.progress;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BitmapPngSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;
    public final Bitmap $image;

    public BitmapPngSaver(File aFile, Bitmap aImage, Continuation $completion) {
        super(2, $completion);
        this.$file = aFile;
        this.$image = aImage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapPngSaver(this.$file, this.$image, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapPngSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            // Throws if the coroutine was resumed with a failure, before any file is opened.
            kotlin.ResultKt.throwOnFailure($result);
            FileOutputStream out = new FileOutputStream(this.$file);
            Boolean compressed;
            try {
                // PNG is lossless, so the quality value 100 does not change the output. A false
                // result is returned as it is and is not turned into an exception.
                compressed = this.$image.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the stream. If closing also fails, that failure is added
                    // to e as suppressed, so the compress error is the one that propagates.
                    kotlin.io.CloseableKt.closeFinally(out, e);
                }
            }
            out.close();
            return compressed;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only marks the path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable passes
        // through with its own type.
        throw (T) thrown;
    }
}
