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
     * null here) removed by R8: the masks are those of the 18-argument form.
     */
    @Real(value = "Text-Nvy7gAk", owner = "androidx.compose.material3.TextKt", args = "0,1,2,-1,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20",
            desc = "(Ljava/lang/String;Landroidx/compose/ui/Modifier;JLandroidx/compose/foundation/text/TextAutoSize;JLandroidx/compose/ui/text/font/FontStyle;Landroidx/compose/ui/text/font/FontWeight;Landroidx/compose/ui/text/font/FontFamily;JLandroidx/compose/ui/text/style/TextDecoration;Landroidx/compose/ui/text/style/TextAlign;JIZIILkotlin/jvm/functions/Function1;Landroidx/compose/ui/text/TextStyle;Landroidx/compose/runtime/Composer;III)V")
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

    /** material3's LocalTextStyle (the text field's style is a copy of it). */
    @Real(value = "getLocalTextStyle", owner = "androidx.compose.material3.TextKt")
    public static androidx.compose.runtime.ProvidableCompositionLocal a;
}
