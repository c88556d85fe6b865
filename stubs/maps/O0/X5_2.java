package O0;

import remap.Real;

/** Name map: androidx.compose.material3.SnackbarKt. */
@Real("androidx.compose.material3.SnackbarKt")
public final class X5_2 {
    /** Snackbar(snackbarData, modifier, actionOnNewLine, shape, containerColor, contentColor, actionColor, actionContentColor, dismissActionContentColor). */
    @Real("Snackbar-sDKtq54")
    public static void d(androidx.compose.material3.SnackbarData snackbarData, androidx.compose.ui.Modifier modifier, boolean actionOnNewLine,
            androidx.compose.ui.graphics.Shape shape, long containerColor, long contentColor, long actionColor, long actionContentColor,
            long dismissActionContentColor, androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
