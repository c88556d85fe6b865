package app.geometry;

import remap.Real;

/** Name map: androidx.compose.ui.geometry.Offset (its static helpers on a packed offset). */
@Real("androidx.compose.ui.geometry.Offset")
public final class DrawScopeOffset {
    private DrawScopeOffset() { throw null; }

    @Real("equals-impl0") public static boolean equalsImpl(long first, long second) { throw null; }

    @Real("toString-impl") public static String toStringImpl(long value) { throw null; }
}
