// Stand-in for the MiPush SDK's log utility that the app names app.logging.PushLog (no registry
// serves the SDK): writes to the Android log.
package app.logging;

import android.util.Log;

public final class PushLog {
    private PushLog() {
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
