package A1;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.PointerEventPass. */
@Real("androidx.compose.ui.input.pointer.PointerEventPass")
public enum q_2 {
    Initial, Main, Final
}
