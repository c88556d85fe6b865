package app.shop.ui;

import remap.Real;

/** Name map: material3's DisplayMode (a value class: the date picker's Picker 0 / Input 1; the constructor stands for its box). */
@Real("androidx.compose.material3.DisplayMode")
public final class ActionArgs {
    @Real("box-impl") public ActionArgs(int value) { throw null; }

    @Real("equals-impl0") public static boolean isSet(int first, int second) { throw null; }
}
