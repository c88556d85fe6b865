package app.ui.node;

import remap.Real;

/**
 * Name map: androidx.compose.ui.node.ComposeUiNode$Companion; the fields stand for its getters (the
 * node factory, the setters that Layout applies, and the check of a reused node).
 */
@Real("androidx.compose.ui.node.ComposeUiNode$Companion")
public final class ComposeUiNodeCompanion {
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static app.ui.node.NodeFactory nodeFactory;
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static ComposeUiNodeSetter setModifier;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static ComposeUiNodeSetter setMeasurePolicy;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static ComposeUiNodeSetter setLocalMap;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static ComposeUiNodeSetter setKeyHash;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static ComposeNodeBlock applyOnReuse;
}
