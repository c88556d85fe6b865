package G1;

import remap.Real;

/** Name map: androidx.compose.ui.node.ComposeUiNode (W: its Companion, read only for a null check). */
@Real("androidx.compose.ui.node.ComposeUiNode")
public interface h_2 {
    @Real("Companion") g_2 W = null;
}
