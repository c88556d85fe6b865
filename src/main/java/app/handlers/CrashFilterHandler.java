package app.handlers;

import android.os.Looper;
import android.util.Log;

import com.belleno.app.BellenoApp;

import java.io.IOException;

import kotlin.text.StringsKt;

public final class CrashFilterHandler implements Thread.UncaughtExceptionHandler {
    public final BellenoApp app;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashFilterHandler(BellenoApp app, Thread.UncaughtExceptionHandler defaultHandler) {
        this.app = app;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        BellenoApp instance = BellenoApp.instance;
        this.app.getClass();
        Throwable current = throwable;
        int depth = 0;
        // Network errors anywhere in the first 8 causes are swallowed instead of crashing, except
        // one that ends the main thread
        while (current != null && depth < 8) {
            String name = current.getClass().getName();
            // depth is 0 for the top throwable, so at most the throwable plus seven of its causes
            // are checked. The bound also ends a cause chain that loops. Name checks are
            // case-sensitive.
            if (!(current instanceof IOException)
                    && !StringsKt.startsWith(name, "retrofit2.HttpException", false)
                    && !StringsKt.endsWith(name, ".UnauthorizedException", false)
                    && !StringsKt.startsWith(name, "java.net.", false)
                    && !StringsKt.startsWith(name, "javax.net.ssl.", false)) {
                current = current.getCause();
                depth++;
            } else {
                throwable.getClass();
                throwable.getMessage();
                // A coroutine on the main thread reports its throwable and the thread goes on; one
                // that the VM reports from Thread.dispatchUncaughtException has ended the main
                // looper, and swallowed it would leave the app frozen, so it is passed on.
                if (thread != Looper.getMainLooper().getThread()
                        || !Log.getStackTraceString(new Throwable()).contains("java.lang.Thread.dispatchUncaughtException(")) {
                    return;
                }
                break;
            }
        }
        // With no previous handler, a throwable that was not filtered is dropped here too.
        Thread.UncaughtExceptionHandler handler = this.defaultHandler;
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
