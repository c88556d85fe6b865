package graphicslayer;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.SolidColor, as the fill of the icons' paths (final; javac reads
 * the non-final copy in stubs/javac, kotlinc the real class, which this extends, so it passes as a Brush).
 * Its only constructor takes a trailing DefaultConstructorMarker (Color is a value class), passed as null.
 */
@Real("androidx.compose.ui.graphics.SolidColor")
public class W_2 extends androidx.compose.ui.graphics.SolidColor {
    @Real(value = "<init>", desc = "(JLkotlin/jvm/internal/DefaultConstructorMarker;)V")
    public W_2(long value) { throw null; }
}
