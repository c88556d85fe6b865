package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.AnnotatedStringKt (the members that the files call). */
@Real("androidx.compose.ui.text.AnnotatedStringKt")
public final class h_2 {
    private h_2() { }

    /** intersect(lStart, lEnd, rStart, rEnd): whether the two ranges overlap. */
    @Real("intersect") public static boolean b(int lStart, int lEnd, int rStart, int rEnd) { throw null; }
}
