package H5;

import remap.Real;

/** Name map: kotlin.coroutines.jvm.internal.Boxing. */
@Real("kotlin.coroutines.jvm.internal.Boxing")
public final class g_2 {
    private g_2() { }

    /**
     * This throws NullPointerException, where Kotlin's boxInt boxes the value.
     */
    @Real("boxInt") public static Integer a(int value) { throw null; }

    @Real("boxLong") public static Long b(long value) { throw null; }
}
