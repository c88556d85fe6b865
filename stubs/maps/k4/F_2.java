package k4;

import remap.Real;

/** Name map: kotlin.io.CloseableKt. */
@Real("kotlin.io.CloseableKt")
public final class F_2 {
    private F_2() { }

    @Real("closeFinally") public static void a(java.io.Closeable closeable, Throwable cause) { throw null; }
}
