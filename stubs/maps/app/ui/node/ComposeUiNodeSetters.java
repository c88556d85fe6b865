package app.ui.node;

import remap.Real;

/**
 * Name map: androidx.compose.ui.node.ComposeUiNode$Companion; the fields stand for its getters (the
 * node factory, the setters that Layout applies, and the check of a reused node).
 */
@Real("androidx.compose.ui.node.ComposeUiNode$Companion")
public final class ComposeUiNodeSetters {
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static app.ui.node.NodeFactory CONSTRUCTOR;
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static ComposeUiNodeSetter SET_MODIFIER;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static ComposeUiNodeSetter SET_MEASURE_POLICY;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static ComposeUiNodeSetter SET_HASH;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static ComposeUiNodeSetter SET_COMPOSITION;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static ComposeNodeBlock SET_BLOCK;
}
