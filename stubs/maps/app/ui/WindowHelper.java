package app.ui;

import remap.Real;

/**
 * Name map: androidx.core.view.WindowCompat (under a made-up name in app/ui2/DialogWindowSetup.java, which
 * sets up the viewer's dialog window as DialogWindowSetup2 does with WindowInsetsUtils).
 */
@Real("androidx.core.view.WindowCompat")
public final class WindowHelper {
    @Real("setDecorFitsSystemWindows")
    public static void configure(android.view.Window window, boolean decorFitsSystemWindows) { throw null; }
}
