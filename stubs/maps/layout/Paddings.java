package layout;

import androidx.compose.ui.Modifier;
import remap.Real;

/**
 * Name map: androidx.compose.foundation.layout.PaddingKt (padding in dp as floats; a trailing int is
 * the $default mask).
 */
@Real("androidx.compose.foundation.layout.PaddingKt")
public final class Paddings {
    @Real("padding-VpY3zN4")
    public static modifier.UiModifier padding(Modifier modifier, float horizontal, float vertical) { throw null; }
}
