/*
 * Holds the state MainThreadExecutor relies on: a volatile main-thread Handler that callers set
 * once under lock, plus a four-thread pool built with each instance. createHandler produces an
 * asynchronous Handler for a given looper, delegating to HandlerApi28 from API 28 onward and using
 * a reflective constructor below it.
 */
package app.mainthread;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.f_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadHandler extends android.support.v4.media.session.b_2 {
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    public final ExecutorService executor;

    public MainThreadHandler() {
        f_2 creator = new f_2(1);
        // Fixed at four threads; the f_2 instance acts as the pool's ThreadFactory.
        this.executor = Executors.newFixedThreadPool(4, creator);
    }

    public static Handler createHandler(Looper looper) {
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerApi28.create(looper);
        } else {
            // Below API 28, call the (Looper, Callback, boolean) constructor reflectively; fall back to a plain Handler.
            try {
                Class<?>[] parameterTypes = {Looper.class, Handler.Callback.class, Boolean.TYPE};
                Class<Handler> clazz = Handler.class;
                Constructor<Handler> declaredConstructor = clazz.getDeclaredConstructor(parameterTypes);
                // A null callback means messages go to the Handler's own dispatch; TRUE marks its
                // messages asynchronous, so sync barriers on the looper do not hold them back.
                Object[] initargs = {looper, null, Boolean.TRUE};
                handler = declaredConstructor.newInstance(initargs);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException exception) {
                handler = new Handler(looper);
            } catch (InvocationTargetException invocationTargetException) {
                handler = new Handler(looper);
            }
        }
        return handler;
    }
}
