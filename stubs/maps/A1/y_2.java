package A1;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.PointerInputChange. */
@Real("androidx.compose.ui.input.pointer.PointerInputChange")
public final class y_2 {
}
