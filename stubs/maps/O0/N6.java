package O0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import remap.Real;

/** Name map: the Text composables (material3 and material TextKt, merged by R8). */
public final class N6 {
    /**
     * material3 Text(text, ...) in its current form Text-Nvy7gAk, with the autoSize argument (always
     * null here) removed by R8: the masks are those of the 18-argument form. Forwarded to
     * O0.Material3Forwards.text, which puts the null back.
     */
    @Real(value = "text", owner = "O0.Material3Forwards")
    public static void c(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) { throw null; }

    /** Uncertain: material (2) Text(text, ...), the 17-default form (masks fit it; material3's is hidden). */
    @Real(value = "Text--4IGK_g", owner = "androidx.compose.material.TextKt")
    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) { throw null; }

    /** material3 ProvideTextStyle(value, content). */
    @Real(value = "ProvideTextStyle", owner = "androidx.compose.material3.TextKt")
    public static void a(TextStyle value, Function2 content, Composer composer, int changed) { throw null; }
}
