// Stand-in for the vivo push SDK's log utility, which the app names app.media.Logger (not served by
// a registry): writes to the Android log.
package app.media;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
