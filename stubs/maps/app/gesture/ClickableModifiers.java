package app.gesture;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import remap.Real;

/**
 * Name map: androidx.compose.foundation.BackgroundKt, the modifiers that app.ui2.CaptchaUtils builds:
 * borderedClip(modifier, color, shape) is Modifier.background(color, shape).
 */
@Real("androidx.compose.foundation.BackgroundKt")
public final class ClickableModifiers {
    @Real("background-bw27NRU") public static app.ui.modifier.Modifier borderedClip(Modifier modifier, long color, Shape shape) { throw null; }
}
