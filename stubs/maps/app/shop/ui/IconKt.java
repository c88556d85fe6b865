/*
 * Every method throws a NullPointerException here, whereas material3's Icon draws the given vector
 * with its tint.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import remap.Real;

/**
 * Name map: androidx.compose.material3.IconKt; Icon(ImageVector, ...) in its compiled form (tint as a
 * long; $changed, $default).
 */
@Real("androidx.compose.material3.IconKt")
public final class IconKt {
    @Real("Icon-ww6aTOc") public static void Icon(androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) { throw null; }
    @Real("Icon-ww6aTOc") public static void icon(androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription,
            Modifier modifier, long tint, Composer composer, int changed, int defaults) { throw null; }
    @Real("Icon-ww6aTOc") public static void a(androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription,
            Modifier modifier, long tint, Composer composer, int changed, int defaults) { throw null; }
    @Real(value = "descriptionIcon", owner = "remap.Outlines")
    public static app.graphics.ImageVector descriptionIcon() { throw null; }
}
