package graphicslayer;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.Shape under R8's name (the type of C_2.b, RectangleShape). */
@Real("androidx.compose.ui.graphics.Shape")
public interface O_2 extends Shape {
}
