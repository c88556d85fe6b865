package node;

import remap.Real;

/**
 * Name map: androidx.compose.ui.node.ComposeUiNode$Companion; the fields stand for its getters (the
 * node factory, the setters that Layout applies, and the check of a reused node).
 */
@Real("androidx.compose.ui.node.ComposeUiNode$Companion")
public final class NodeSetters {
    /**
     * Each field has no initializer and so is null until assigned, whereas each
     * ComposeUiNode.Companion getter named here returns a non-null function; several fields name
     * the same getter.
     */
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static node.NodeFactory CONSTRUCTOR;
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static node.NodeFactory constructor;
    @Real(value = "getConstructor", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static node.NodeFactory factory;
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 SET_MODIFIER;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 SET_MEASURE_POLICY;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 SET_LOCALS;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 SET_KEY_HASH;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function1 INIT;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function1 ON_ATTACH;
    @Real(value = "getSetModifier", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setModifier;
    @Real(value = "getSetMeasurePolicy", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setMeasurePolicy;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setLocalMap;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setKeyHash;
    @Real(value = "getSetCompositeKeyHash", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setCompositeKeyHash;
    @Real(value = "getSetResolvedCompositionLocals", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function2 setCompositionLocalMap;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function1 verifyNode;
    @Real(value = "getApplyOnDeactivatedNodeAssertion", owner = "androidx.compose.ui.node.ComposeUiNode$Companion") public static kotlin.jvm.functions.Function1 applyOnDeferredReuse;
}
