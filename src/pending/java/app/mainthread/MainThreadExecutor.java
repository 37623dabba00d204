/*
 * Posts runnables to the Android main thread through a Handler kept in a MainThreadHandler and
 * created on first use, and offers one shared instance.
 */
package app.mainthread;

import android.os.Looper;

public final class MainThreadExecutor extends android.support.v4.media.session.b_2 {
    public static volatile MainThreadExecutor instance = null;
    public final MainThreadHandler handlerHolder = new MainThreadHandler();
    public static final androidx.credentials.a_2 sequencer = new androidx.credentials.a_2(1);

    /**
     * Double-checked locking on the class; instance is volatile, so a thread that reads it
     * non-null also sees a fully built object.
     */
    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final void runOnMainThread(Runnable runnable) {
        MainThreadHandler handler = handlerHolder;
        // Checked again under handler.lock so concurrent first calls build only one Handler; later
        // calls skip the lock because mainHandler is volatile.
        if (handler.mainHandler == null) {
            synchronized (handler.lock) {
                if (handler.mainHandler == null) {
                    handler.mainHandler = MainThreadHandler.createHandler(Looper.getMainLooper());
                }
            }
        }
        // post only queues the runnable; it runs later on the main looper, even when called from
        // the main thread.
        handler.mainHandler.post(runnable);
    }
}
