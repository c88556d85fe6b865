/*
 * Both methods throw a NullPointerException, whereas material3's Surface clips, colours and draws
 * its content.
 */
package app.shop.ui;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import remap.Real;

/** Name map: androidx.compose.material3.SurfaceKt; Surface in its compiled form (colours as longs, elevations in dp); a is R8's name. */
@Real("androidx.compose.material3.SurfaceKt")
public final class SurfaceKt {
    @Real("Surface-T9BRK9s") public static void Surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed, int defaults) { throw null; }
    @Real("Surface-T9BRK9s") public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed, int defaults) { throw null; }
}
