package app.node;

import remap.Real;

/**
 * Name map: androidx.compose.ui.node.ComposeUiNode$Companion; the fields stand for its getters (the
 * node factory, the setters that Layout applies, and the check of a reused node).
 */
@Real("androidx.compose.ui.node.ComposeUiNode$Companion")
public final class NodeOps {
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static NodeFactory create;
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setModifier;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setMeasurePolicy;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setLocals;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setKeyHash;
}
