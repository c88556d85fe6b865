package util;

import remap.Real;

/** Name map: kotlin.io.ByteStreamsKt. */
@Real("kotlin.io.ByteStreamsKt")
public final class StreamUtils {
    private StreamUtils() { }

    public static long copyTo(java.io.InputStream in, java.io.OutputStream out, int bufferSize) { throw null; }
}
