// Stand-in for the MiPush SDK's log utility, which the app names r5.Logger (not served by a
// registry): writes to the Android log.
package r5;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(Throwable t) {
        Log.e("MiPush", String.valueOf(t), t);
    }

    public static void warn(String message) {
        Log.w("MiPush", message);
    }

    public static void info(String message) {
        Log.i("MiPush", message);
    }
}
