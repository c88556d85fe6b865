package G1;

import remap.Real;

/** Name map: androidx.compose.ui.node.DelegatableNode, the node interface that app.event.StateListener extends. */
@Real("androidx.compose.ui.node.DelegatableNode")
public interface j_2 extends androidx.compose.ui.node.DelegatableNode {
}
