package app.ui;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Companion; the fields stand for its getters. */
@Real("androidx.compose.ui.Alignment$Companion")
public final class Alignments {
    @Real(value = "getTopStart", owner = "androidx.compose.ui.Alignment$Companion") public static g1.j_2 topStart;
}
