package A1;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.PointerInputEventHandler. */
@Real("androidx.compose.ui.input.pointer.PointerInputEventHandler")
public interface i_2 extends androidx.compose.ui.input.pointer.PointerInputEventHandler {
}
