package J0;

import remap.Real;

/**
 * Name map: androidx.compose.foundation.text.selection.TextFieldPreparedSelection (its members are
 * BaseTextPreparedSelection's); the fields stand for its getters.
 */
@Real("androidx.compose.foundation.text.selection.TextFieldPreparedSelection")
public final class b0_2 {
    @Real("getSelection-d9O1mEE") public long f;
    @Real("getAnnotatedString") public text.AnnotatedText g;

    @Real("getLineEndByOffset") public Integer b() { throw null; }
    @Real("getLineStartByOffset") public Integer c() { throw null; }
    @Real("getNextWordOffset") public Integer d() { throw null; }
    @Real("getPreviousWordOffset") public Integer e() { throw null; }
}
