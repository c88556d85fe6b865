package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode.Close. */
@Real("androidx.compose.ui.graphics.vector.PathNode$Close")
public final class j_2 {
    @Real("INSTANCE") public static j_2 c;
}
