package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.TextLayoutResult. */
@Real("androidx.compose.ui.text.TextLayoutResult")
public final class M_2 {
    /** The fields stand for its getters. */
    @Real("getLayoutInput") public text.TextLayoutInput a;
    @Real("getMultiParagraph") public text.MultiParagraph b;

    @Real("getParagraphDirection") public c2.j_2 a(int offset) { throw null; }
    @Real("getBidiRunDirection") public c2.j_2 g(int offset) { throw null; }
}
