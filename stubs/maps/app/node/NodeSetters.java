/*
 * Every field starts null, whereas the ComposeUiNode.Companion getters it names return non-null
 * Kotlin functions.
 */
package app.node;

import remap.Real;

/**
 * Name map: androidx.compose.ui.node.ComposeUiNode$Companion; the fields stand for its getters (the
 * node factory, the setters that Layout applies, and the check of a reused node).
 */
@Real("androidx.compose.ui.node.ComposeUiNode$Companion")
public final class NodeSetters {
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static NodeFactory factory;
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setModifier;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setLocals;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setKeyHash;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setMeasurePolicy;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setPolicy;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function1 applyOnReuse;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function1 initNode;
}
