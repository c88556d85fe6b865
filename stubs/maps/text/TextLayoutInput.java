package text;

import remap.Real;

/** Name map: androidx.compose.ui.text.TextLayoutInput (the field stands for its getter). */
@Real("androidx.compose.ui.text.TextLayoutInput")
public final class TextLayoutInput {
    @Real("getText") public AnnotatedText a;
}
