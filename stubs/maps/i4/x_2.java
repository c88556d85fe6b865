package i4;

import remap.Real;

/** Name map: androidx.core.util.Preconditions (e is checkState with its arguments swapped). */
@Real("androidx.core.util.Preconditions")
public final class x_2 {
    private x_2() { }

    @Real(value = "checkState", desc = "(ZLjava/lang/String;)V", args = "1,0")
    public static void e(String message, boolean expression) { throw null; }
}
