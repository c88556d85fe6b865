package layout;

import androidx.compose.ui.Modifier;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.SizeKt (sizes in dp as floats; a trailing int is the $default mask). */
@Real("androidx.compose.foundation.layout.SizeKt")
public final class SizeModifiers {
    /**
     * Bodies throw NullPointerException; the real functions return the modifier with a size
     * element appended.
     */
    @Real("fillMaxWidth") public static modifier.UiModifier fillFraction(Modifier modifier, float value) { throw null; }
    @Real("fillMaxWidth") public static modifier.UiModifier fillMaxWidth(Modifier modifier, float value) { throw null; }
    @Real("height-3ABfNKs") public static modifier.UiModifier height(Modifier modifier, float value) { throw null; }
    @Real("size-3ABfNKs") public static modifier.UiModifier size(Modifier modifier, float value) { throw null; }
    @Real("width-3ABfNKs") public static modifier.UiModifier width(Modifier modifier, float value) { throw null; }
}
