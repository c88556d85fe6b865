package G1;

import remap.Real;

/** Name map: androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction. */
@Real("androidx.compose.ui.node.TraversableNode$Companion$TraverseDescendantsAction")
public enum C0_2 {
    ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal
}
