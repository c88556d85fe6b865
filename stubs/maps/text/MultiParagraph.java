/*
 * getLineForOffset throws here instead of returning a line index.
 */
package text;

import remap.Real;

/** Name map: androidx.compose.ui.text.MultiParagraph. */
@Real("androidx.compose.ui.text.MultiParagraph")
public final class MultiParagraph {
    @Real("getLineForOffset") public int d(int offset) { throw null; }
}
