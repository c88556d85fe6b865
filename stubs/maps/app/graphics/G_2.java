package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.VectorKt (the icons' default path fill type). */
@Real("androidx.compose.ui.graphics.vector.VectorKt")
public final class G_2 {
    @Real("getDefaultFillType") public static int a;
}
