package app.ui;

import remap.Real;

/** Name map: androidx.core.view.WindowCompat (under a made-up name in app/ui2/DialogWindowSetup2.java). */
@Real("androidx.core.view.WindowCompat")
public final class WindowInsetsUtils {
    @Real("setDecorFitsSystemWindows")
    public static void setDecorFitsSystemWindows(android.view.Window window, boolean decorFitsSystemWindows) { throw null; }
}
