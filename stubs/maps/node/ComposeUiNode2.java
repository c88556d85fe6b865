package node;

import remap.Real;

/** Name map: androidx.compose.ui.node.ComposeUiNode, read for its Companion. */
@Real("androidx.compose.ui.node.ComposeUiNode")
public interface ComposeUiNode2 extends androidx.compose.ui.node.ComposeUiNode {
    androidx.compose.ui.node.ComposeUiNode.Companion Companion = null;
}
