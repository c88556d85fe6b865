package app.http;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.PointerType (its static helpers on a packed type). */
@Real("androidx.compose.ui.input.pointer.PointerType")
public final class PointerType {
    private PointerType() { throw null; }

    @Real("equals-impl0") public static boolean equalsImpl(int first, int second) { throw null; }

    @Real("toString-impl") public static String toStringImpl(int value) { throw null; }
}
