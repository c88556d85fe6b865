package g1;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Companion (each static field stands for its getter). */
@Real("androidx.compose.ui.Alignment$Companion")
public final class c_2 {
    /**
     * These fields stay null in this stub; Compose's Alignment getters return fixed alignments.
     */
    @Real("getTopStart") public static j_2 a;
    @Real("getTopCenter") public static j_2 b;
    @Real("getTopEnd") public static j_2 c;
    @Real("getCenterStart") public static j_2 d;
    @Real("getCenter") public static j_2 e;
    @Real("getCenterEnd") public static j_2 f;
    @Real("getBottomStart") public static j_2 g;
    @Real("getBottomCenter") public static j_2 h;
    @Real("getBottomEnd") public static j_2 i;
    @Real("getTop") public static i_2 j;
    @Real("getCenterVertically") public static i_2 k;
    @Real("getBottom") public static i_2 l;
    @Real("getStart") public static h_2 o;
    @Real("getCenterHorizontally") public static h_2 s;
}
