/*
 * Both methods throw a NullPointerException instead of drawing the indeterminate circular
 * indicator.
 */
package app.shop.ui;

import remap.Real;

/** Name map: material3's CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize) in its compiled form. */
@Real("androidx.compose.material3.ProgressIndicatorKt")
public final class ProgressIndicator {
    private ProgressIndicator() { }

    @Real("CircularProgressIndicator-4lLiAd8") public static void circular(androidx.compose.ui.Modifier modifier, long color, float strokeWidth,
            long trackColor, int strokeCap, float gapSize, androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
    @Real("CircularProgressIndicator-4lLiAd8") public static void circularProgress(androidx.compose.ui.Modifier modifier, long color, float strokeWidth,
            long trackColor, int strokeCap, float gapSize, androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
