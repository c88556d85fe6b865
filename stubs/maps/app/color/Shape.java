package app.color;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.Shape (the made-up Shape names extend each other, so that one value fits them all). */
@Real("androidx.compose.ui.graphics.Shape")
public interface Shape extends app.shape.Shape {
}
