package app.draw;

import remap.Real;

/** Name map: androidx.compose.ui.draw.ClipKt (clip to a shape). */
@Real("androidx.compose.ui.draw.ClipKt")
public final class ClipKt {
    @Real("clip") public static modifier.UiModifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) { throw null; }
}
