package io;

import remap.Real;

/** Name map: kotlin.io.CloseableKt (closeWith is closeFinally: close, keeping the cause's error first). */
@Real("kotlin.io.CloseableKt")
public final class CloseableUtils {
    @Real("closeFinally") public static void closeWith(java.io.Closeable closeable, Throwable cause) { throw null; }
}
