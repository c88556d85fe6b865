package app.http;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.PointerId (its static helpers on a packed id). */
@Real("androidx.compose.ui.input.pointer.PointerId")
public final class PointerId {
    private PointerId() { throw null; }

    @Real("equals-impl0") public static boolean equalsImpl(long first, long second) { throw null; }

    @Real("toString-impl") public static String toStringImpl(long value) { throw null; }
}
