package node;

import remap.Real;

/**
 * Name map: androidx.compose.ui.node.ComposeUiNode$Companion; the fields stand for its getters (the
 * node factory, the setters that Layout applies, and the check of a reused node).
 */
@Real("androidx.compose.ui.node.ComposeUiNode$Companion")
public final class ComposeUiNodeCompanion {
    @Real("getConstructor") public static NodeConstructor Constructor;
    @Real("getSetMeasurePolicy") public static NodeSetter SetMeasurePolicy;
    @Real("getSetResolvedCompositionLocals") public static NodeSetter SetResolvedCompositionLocals;
    @Real("getSetCompositeKeyHash") public static NodeSetter SetCompositeKeyHash;
    @Real("getApplyOnDeactivatedNodeAssertion") public static NodeInitializer InitializeNode;
    @Real("getSetModifier") public static NodeSetter SetModifier;
}
