package layout;

import androidx.compose.ui.Modifier;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.SizeKt (sizes in dp as floats; a trailing int is the $default mask). */
@Real("androidx.compose.foundation.layout.SizeKt")
public final class SizeKt {
    /**
     * Each body throws NullPointerException, whereas the real SizeKt functions return the given
     * modifier with a size element chained on.
     */
    @Real("fillMaxWidth") public static modifier.UiModifier fillMaxWidth(Modifier modifier, float value) { throw null; }
    @Real("height-3ABfNKs") public static modifier.UiModifier height(Modifier modifier, float value) { throw null; }
    @Real("size-3ABfNKs") public static modifier.UiModifier size(Modifier modifier, float value) { throw null; }
    @Real("width-3ABfNKs") public static modifier.UiModifier width(Modifier modifier, float value) { throw null; }
    // R8's letters (ChatItemContent): fillMaxWidth, width, height, size
    @Real("fillMaxWidth") public static modifier.UiModifier e(Modifier modifier, float fraction) { throw null; }
    @Real("width-3ABfNKs") public static modifier.UiModifier s(Modifier modifier, float value) { throw null; }
    @Real("height-3ABfNKs") public static modifier.UiModifier g(Modifier modifier, float value) { throw null; }
    @Real("size-3ABfNKs") public static modifier.UiModifier o(Modifier modifier, float value) { throw null; }
    @Real("fillMaxSize") public static FillElement fillMaxSize(Modifier modifier, float value) { throw null; }
}
