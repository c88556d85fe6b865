package app.log;

import android.util.Log;

/** The push client's log: each line goes to the Android log under one tag. */
public final class Logger {
    private static final String TAG = "BellenoPush";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Throwable error) {
        Log.e(TAG, "", error);
    }

    public static void errorWithTag(String tag, String message) {
        Log.e(TAG, tag + ": " + message);
    }
}
