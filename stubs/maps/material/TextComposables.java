package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function1;
import remap.Real;

/** Name map: androidx.compose.material3.TextKt; Text of a String in its compiled form. */
@Real("androidx.compose.material3.TextKt")
public final class TextComposables {
    /**
     * Throws NullPointerException; the real Text emits the string with the given style into the
     * composition.
     */
    @Real("Text--4IGK_g") public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            font.FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) { throw null; }
}
