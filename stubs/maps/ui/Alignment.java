package ui;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Companion (each static field stands for its getter; R8's letters, as in g1.c_2). */
@Real("androidx.compose.ui.Alignment$Companion")
public final class Alignment {
    @Real("getTopStart") public static BoxAlignment a;
    @Real("getTop") public static Alignment3 j;
    @Real("getCenterVertically") public static Alignment3 k;
    @Real("getStart") public static HorizontalAlignment o;
}
