package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.AnnotatedString.Range. */
@Real("androidx.compose.ui.text.AnnotatedString$Range")
public final class e_2 {
    public e_2(Object item, int start, int end) { throw null; }

    @Real(value = "getItem", desc = "()Ljava/lang/Object;") public Object a;

    @Real(value = "getStart", desc = "()I") public int b;

    @Real(value = "getEnd", desc = "()I") public int c;
}
