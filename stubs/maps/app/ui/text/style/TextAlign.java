package app.ui.text.style;

import remap.Real;

/** Name map: androidx.compose.ui.text.style.TextAlign (a value class; its box is made by box-impl). */
@Real("androidx.compose.ui.text.style.TextAlign")
public final class TextAlign {
    @Real("box-impl") public static TextAlign box(int value) { throw null; }
}
