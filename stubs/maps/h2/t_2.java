package h2;

import remap.Real;

/** Name map: androidx.compose.ui.window.DialogProperties. */
@Real("androidx.compose.ui.window.DialogProperties")
public final class t_2 {
    /**
     * Throws rather than building the properties.
     */
    public t_2(boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean usePlatformDefaultWidth) { throw null; }
}
