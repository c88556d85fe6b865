package G1;

import remap.Real;

/**
 * Name map: androidx.compose.ui.node.ComposeUiNode.Companion. Each static field, and each static method
 * (the Kotlin files' form), stands for its getter on ComposeUiNode.Companion.
 */
@Real("androidx.compose.ui.node.ComposeUiNode$Companion")
public final class g_2 {
    @Real("getConstructor") public static f_2 b;
    @Real("getSetModifier") public static e_2 d;
    @Real("getSetResolvedCompositionLocals") public static e_2 e;
    @Real("getSetMeasurePolicy") public static e_2 f;
    @Real("getSetCompositeKeyHash") public static e_2 g;
    /** The node step after SetCompositeKeyHash, from a newer Compose: a no-op here (remap.UiOutlines.noNodeStep). */
    @Real(value = "noNodeStep", owner = "remap.UiOutlines") public static d_2 h;

    @Real(value = "noNodeStep", owner = "remap.UiOutlines") public static d_2 a() { throw null; }
    @Real("getConstructor") public static f_2 b() { throw null; }
    @Real("getSetCompositeKeyHash") public static e_2 c() { throw null; }
    @Real("getSetModifier") public static e_2 e() { throw null; }
}
