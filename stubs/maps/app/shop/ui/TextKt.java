package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function1;
import remap.Real;

/**
 * Name map: androidx.compose.material3.TextKt; Text(String, ...) in its compiled form (colours, sizes
 * and spacing as longs; $changed, $changed1, $default). FontWeight is the made-up names' base type;
 * c is R8's name.
 */
@Real("androidx.compose.material3.TextKt")
public final class TextKt {
    @Real("Text--4IGK_g") public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            font.FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) { throw null; }
    @Real("Text--4IGK_g") public static void c(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            font.FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) { throw null; }
    @Real("Text--4IGK_g") public static void styledText(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            font.FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) { throw null; }
    @Real("Text--4IGK_g") public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            font.FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, app.ui.text.style.TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) { throw null; }
}
