package util;

import remap.Real;

/** Name map: kotlin.io.CloseableKt. */
@Real("kotlin.io.CloseableKt")
public final class CloseableUtils {
    private CloseableUtils() { }

    @Real("closeFinally") public static void closeFinally(java.io.Closeable closeable, Throwable cause) { throw null; }
}
