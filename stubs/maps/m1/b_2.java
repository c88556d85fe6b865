package m1;

import remap.Real;

/** Name map: androidx.compose.ui.geometry.Offset (value class; offsets are packed longs). */
@Real("androidx.compose.ui.geometry.Offset")
public final class b_2 {
    /** The packed value of a boxed offset. */
    @Real("getPackedValue") public long a;
    /** Offset(packed): the box of a packed offset. */
    @Real("box-impl") public b_2(long packedValue) { throw null; }
    @Real("equals-impl0") public static boolean c(long a, long b) { throw null; }
    @Real("getDistance-impl") public static float d(long offset) { throw null; }
    @Real("minus-MK-Hz9U") public static long e(long a, long b) { throw null; }
    @Real("plus-MK-Hz9U") public static long f(long a, long b) { throw null; }
    /** offset * factor, the factor first (R8). */
    @Real(value = "times-tuRUvjQ", args = "1,0", desc = "(JF)J") public static long g(float factor, long offset) { throw null; }
    /** offset / divisor, the divisor first (R8). */
    @Real(value = "div-tuRUvjQ", args = "1,0", desc = "(JF)J") public static long b(float divisor, long offset) { throw null; }
    /** offset.copy(x = value) or copy(y = value) by the default mask (1: x kept, 2: y kept), the offset last (R8). */
    @Real(value = "copy-dBAh8RU$default", args = "2,0,0,1,-1", desc = "(JFFILjava/lang/Object;)J") public static long a(float value, int mask, long offset) { throw null; }
}
