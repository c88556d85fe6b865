package text;

import remap.Real;

/** Name map: androidx.compose.ui.text.AnnotatedString, as TextLayoutInput's text (the field stands for its getter). */
@Real("androidx.compose.ui.text.AnnotatedString")
public final class AnnotatedText {
    @Real("getText") public String b;
}
