package modifier;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Companion; the fields stand for its getters. */
@Real("androidx.compose.ui.Alignment$Companion")
public final class Alignments {
    @Real(value = "getStart", owner = "androidx.compose.ui.Alignment$Companion") public static g1.h_2 alignmentStart;
    @Real(value = "getCenter", owner = "androidx.compose.ui.Alignment$Companion") public static g1.j_2 alignmentCenter;
}
