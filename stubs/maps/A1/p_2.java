package A1;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.PointerEvent. */
@Real("androidx.compose.ui.input.pointer.PointerEvent")
public final class p_2 {
}
