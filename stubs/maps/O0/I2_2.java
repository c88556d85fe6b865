package O0;

import remap.Real;

/** Name map: androidx.compose.material3.IconKt. */
@Real("androidx.compose.material3.IconKt")
public final class I2_2 {
    /** Icon(imageVector, contentDescription, modifier, tint). */
    @Real("Icon-ww6aTOc")
    public static void a(androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription,
            androidx.compose.ui.Modifier modifier, long tint, androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
