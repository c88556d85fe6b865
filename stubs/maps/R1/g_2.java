package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.AnnotatedString. */
@Real("androidx.compose.ui.text.AnnotatedString")
public final class g_2 implements CharSequence {
    private g_2() { throw null; }

    @Override public int length() { throw null; }
    @Override public char charAt(int index) { throw null; }
    @Override public g_2 subSequence(int start, int end) { throw null; }
}
