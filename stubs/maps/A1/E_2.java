package A1;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.PointerInputScope. */
@Real("androidx.compose.ui.input.pointer.PointerInputScope")
public interface E_2 extends androidx.compose.ui.input.pointer.PointerInputScope {
}
