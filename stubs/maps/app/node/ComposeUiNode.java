/*
 * Every constant is null, whereas the ComposeUiNode.Companion getters it names return non-null
 * functions: a node factory, modifier and policy setters, and the deactivated-node assertion.
 */
package app.node;

import remap.Real;

/**
 * Name map: androidx.compose.ui.node.ComposeUiNode; the fields stand for the getters of its Companion
 * (the node factory, the setters that Layout applies, and the check of a reused node).
 */
@Real("androidx.compose.ui.node.ComposeUiNode")
public interface ComposeUiNode extends androidx.compose.ui.node.ComposeUiNode {
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") NodeFactory Constructor = null;
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion", desc = "()Lkotlin/jvm/functions/Function2;")
    ComposeUiNodeSetter SetModifier = null;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion", desc = "()Lkotlin/jvm/functions/Function2;")
    ComposeUiNodeSetter SetMeasurePolicy = null;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion", desc = "()Lkotlin/jvm/functions/Function2;")
    ComposeUiNodeSetter SetCompoundKeyHash = null;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion", desc = "()Lkotlin/jvm/functions/Function2;")
    ComposeUiNodeSetter SetCompositionContext = null;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion", desc = "()Lkotlin/jvm/functions/Function2;")
    ComposeUiNodeSetter SetCompositeKeyHash = null;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion", desc = "()Lkotlin/jvm/functions/Function1;")
    ComposeUiNodeSetter EmitBlock = null;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") ComposeNodeBlock Apply = null;
}
