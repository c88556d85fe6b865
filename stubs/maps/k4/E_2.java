package k4;

import remap.Real;

/** Name map: kotlin.io.ByteStreamsKt. */
@Real("kotlin.io.ByteStreamsKt")
public final class E_2 {
    private E_2() { }

    @Real("copyTo") public static long a(java.io.InputStream in, java.io.OutputStream out, int bufferSize) { throw null; }
}
