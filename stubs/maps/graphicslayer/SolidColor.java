package graphicslayer;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.SolidColor (Brush's constructor is private, so the declaration
 * stands alone). Its only constructor takes a trailing DefaultConstructorMarker (Color is a value
 * class), passed as null.
 */
@Real("androidx.compose.ui.graphics.SolidColor")
public final class SolidColor {
    @Real(value = "<init>", desc = "(JLkotlin/jvm/internal/DefaultConstructorMarker;)V")
    public SolidColor(long value) { }
}
