package l1;

import remap.Real;

/** Name map: androidx.compose.ui.focus.FocusOwnerImpl (the FocusManager that LocalFocusManager gives; final in the library, so declared abstract here); h is moveFocus(direction, wrapAround). */
@Real("androidx.compose.ui.focus.FocusOwnerImpl")
public abstract class o_2 implements l_2 {
    @Real("moveFocus-aToIllA") public final boolean h(int direction, boolean wrapAround) { throw null; }
}
