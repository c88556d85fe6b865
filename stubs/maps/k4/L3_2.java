package k4;

import remap.Real;

/** Name map: androidx.compose.ui.text.style.TextOverflow (an inline class). */
@Real("androidx.compose.ui.text.style.TextOverflow")
public final class L3_2 {
    private L3_2() { }

    @Real("equals-impl0") public static boolean a(int first, int second) { throw null; }
}
