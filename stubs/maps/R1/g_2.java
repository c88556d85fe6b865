package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.AnnotatedString. */
@Real("androidx.compose.ui.text.AnnotatedString")
public final class g_2 extends androidx.compose.ui.text.AnnotatedString {
    /** AnnotatedString(text): the real constructor's default (no annotations) through remap.Outlines. */
    @Real(value = "annotatedString", owner = "remap.Outlines") public g_2(String text) { throw null; }

    @Override public int length() { throw null; }
    @Override public char charAt(int index) { throw null; }
    @Override public g_2 subSequence(int start, int end) { throw null; }
}
