package y0;

import remap.Real;

/** Name map: androidx.compose.foundation.text.ClickableTextKt (c is R8's name of ClickableText in its compiled form). */
@Real("androidx.compose.foundation.text.ClickableTextKt")
public final class s_2 {
    @Real("ClickableText-4YKlhWE")
    public static void c(androidx.compose.ui.text.AnnotatedString text, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle style,
            boolean softWrap, int overflow, int maxLines, kotlin.jvm.functions.Function1 onTextLayout, kotlin.jvm.functions.Function1 onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
