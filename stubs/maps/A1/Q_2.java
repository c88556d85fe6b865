package A1;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt. */
@Real("androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt")
public final class Q_2 {
    @Real("pointerInput")
    public static g1.r_2 a(androidx.compose.ui.Modifier modifier, Object key1,
            androidx.compose.ui.input.pointer.PointerInputEventHandler block) { throw null; }
}
