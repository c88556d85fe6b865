package node;

import remap.Real;

/**
 * Name map: androidx.compose.ui.node.ComposeUiNode; the fields stand for the getters of its Companion
 * (the node factory, the setters that Layout applies, and the check of a reused node).
 */
@Real("androidx.compose.ui.node.ComposeUiNode")
public interface ComposeUiNode extends androidx.compose.ui.node.ComposeUiNode {
    /**
     * Every field here is null, whereas the real Companion getters return a node factory, setter
     * functions and the deactivated-node check, none of them null.
     */
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") NodeFactory b = null;
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter d = null;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter e = null;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter f = null;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter g = null;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeNodeBlock h = null;
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter setModifier = null;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter setMeasurePolicy = null;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter setLocalMap = null;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter setKeyHash = null;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeNodeBlock onAttach = null;
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") NodeFactory nodeFactory = null;
}
