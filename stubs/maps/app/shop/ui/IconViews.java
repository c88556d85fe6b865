/*
 * All three overloads throw a NullPointerException instead of drawing the vector as material3's
 * Icon does.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import remap.Real;

/** Name map: androidx.compose.material3.IconKt; Icon(ImageVector, ...) in its compiled form, for the made-up and real ImageVector names. */
@Real("androidx.compose.material3.IconKt")
public final class IconViews {
    @Real("Icon-ww6aTOc") public static void icon(app.graphics.ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) { throw null; }
    @Real("Icon-ww6aTOc") public static void icon(vectors.VectorIcon imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) { throw null; }
    @Real("Icon-ww6aTOc") public static void icon(androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) { throw null; }
}
