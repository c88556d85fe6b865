package graphicslayer;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.LinearGradient, as G_2 (final; javac reads the non-final copy in
 * stubs/javac): the constructor in the compiled form, the real public one with the defaults mask.
 */
@Real("androidx.compose.ui.graphics.LinearGradient")
public class Brush extends androidx.compose.ui.graphics.LinearGradient {
    @Real(value = "<init>", desc = "(Ljava/util/List;Ljava/util/List;JJIILkotlin/jvm/internal/DefaultConstructorMarker;)V")
    public Brush(java.util.List colors, java.util.List stops, long start, long end, int tileMode) { throw null; }
}
