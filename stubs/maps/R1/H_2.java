package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.SpanStyle. */
@Real("androidx.compose.ui.text.SpanStyle")
public final class H_2 implements androidx.compose.ui.text.AnnotatedString.Annotation {
    /**
     * Throws, unlike SpanStyle's constructor.
     */
    private H_2() { throw null; }
}
