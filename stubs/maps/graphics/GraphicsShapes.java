package graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape). */
@Real("androidx.compose.ui.graphics.RectangleShapeKt")
public final class GraphicsShapes {
    /**
     * Stays null here; Compose's getter returns RectangleShape.
     */
    @Real("getRectangleShape") public static androidx.compose.ui.graphics.Shape RectangleShape;
}
