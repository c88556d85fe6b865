package graphicslayer;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.LinearGradient (final; javac reads the non-final copy in
 * stubs/javac, kotlinc the real class, which this extends). The files call its constructor in the
 * compiled form (colors, stops, start and end as packed Offsets, tileMode as TileMode's int): the real
 * public constructor is the one with the defaults mask, passed 0 (no defaults) and null.
 */
@Real("androidx.compose.ui.graphics.LinearGradient")
public class G_2 extends androidx.compose.ui.graphics.LinearGradient {
    @Real(value = "<init>", desc = "(Ljava/util/List;Ljava/util/List;JJIILkotlin/jvm/internal/DefaultConstructorMarker;)V")
    public G_2(java.util.List colors, java.util.List stops, long start, long end, int tileMode) { throw null; }
}
