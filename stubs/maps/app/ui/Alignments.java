package app.ui;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Companion; the fields stand for its getters. */
@Real("androidx.compose.ui.Alignment$Companion")
public final class Alignments {
    @Real(value = "getTopStart", owner = "androidx.compose.ui.Alignment$Companion") public static androidx.compose.ui.Alignment topStart;
}
