package G1;

import remap.Real;

/** Name map: R8-merged statics of androidx.compose.ui.node (CompositionLocalConsumerModifierNodeKt, DelegatableNodeKt). */
public final class l_2 {
    @Real(value = "currentValueOf", owner = "androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt")
    public static Object h(androidx.compose.ui.node.CompositionLocalConsumerModifierNode node,
            androidx.compose.runtime.CompositionLocal local) { throw null; }

    /**
     * This throws NullPointerException, where Compose's requireLayoutCoordinates returns the
     * node's coordinates.
     */
    @Real(value = "requireLayoutCoordinates", owner = "androidx.compose.ui.node.DelegatableNodeKt")
    public static E1.x_2 s(androidx.compose.ui.node.DelegatableNode node) { throw null; }
}
