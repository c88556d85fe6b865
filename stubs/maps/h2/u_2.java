package h2;

import remap.Real;

/** Name map: androidx.compose.ui.window.DialogWindowProvider. */
@Real("androidx.compose.ui.window.DialogWindowProvider")
public interface u_2 {
    @Real("getWindow")
    android.view.Window a();
}
