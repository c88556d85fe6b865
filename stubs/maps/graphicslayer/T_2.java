package graphicslayer;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.Shape under another R8 name (material3's shape values: ShapesKt.getValue). */
@Real("androidx.compose.ui.graphics.Shape")
public interface T_2 extends Shape {
}
