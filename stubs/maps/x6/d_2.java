package x6;

import remap.Real;

/** Name map: com.google.common.base.Preconditions (the callers are Guava's Ints list view and helpers). */
@Real("com.google.common.base.Preconditions")
public final class d_2 {
    private d_2() { }

    @Real("checkElementIndex") public static int d(int index, int size) { throw null; }

    @Real("checkPositionIndexes") public static void g(int start, int end, int size) { throw null; }
}
