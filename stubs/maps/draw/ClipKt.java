package draw;

import remap.Real;

/** Name map: androidx.compose.ui.draw.ClipKt (clip to a shape; c is R8's name). */
@Real("androidx.compose.ui.draw.ClipKt")
public final class ClipKt {
    @Real("clip") public static modifier.UiModifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) { throw null; }
    @Real("clip") public static modifier.UiModifier c(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) { throw null; }
}
