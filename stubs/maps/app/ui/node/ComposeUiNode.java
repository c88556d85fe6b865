package app.ui.node;

import remap.Real;

/**
 * Name map: androidx.compose.ui.node.ComposeUiNode; the fields stand for the getters of its Companion
 * (the node factory, the setters that Layout applies, and the check of a reused node).
 */
@Real("androidx.compose.ui.node.ComposeUiNode")
public interface ComposeUiNode extends androidx.compose.ui.node.ComposeUiNode {
    /**
     * These interface fields are constant nulls and the static methods throw, while the real
     * Companion getters return the node constructor, the setter functions and the reuse check.
     */
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") app.ui.node.NodeFactory Constructor = null;
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter SetModifier = null;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter SetMeasurePolicy = null;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter SetCompositionContext = null;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeUiNodeSetter SetCompositeKeyHash = null;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeNodeBlock Init = null;
    // navbody: the same getters under the names that app.ui2.CaptchaUtils calls
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") static app.ui.node.NodeFactory createFactory() { throw null; }
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") static ComposeUiNodeSetter setModifierKey() { throw null; }
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") static ComposeUiNodeSetter setUpdateKey() { throw null; }
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") static ComposeUiNodeSetter setDensityKey() { throw null; }
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") static ComposeNodeBlock setApplyKey() { throw null; }
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") static ComposeUiNodeSetter setLayoutModifierKey() { throw null; }
}
