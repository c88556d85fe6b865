package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.ImageVector. */
@Real("androidx.compose.ui.graphics.vector.ImageVector")
public class f_2 extends androidx.compose.ui.graphics.vector.ImageVector {
}
