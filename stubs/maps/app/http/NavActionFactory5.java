package app.http;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.SuspendPointerInputElement (what Modifier.pointerInput adds). */
@Real("androidx.compose.ui.input.pointer.SuspendPointerInputElement")
public final class NavActionFactory5 extends androidx.compose.ui.node.ModifierNodeElement implements g1.r_2 {
    /** Its $default constructor without the keys array (R8 dropped it: the masks given default it): an outline. */
    @Real(value = "suspendPointerInputElement", owner = "remap.Outlines",
        desc = "(Ljava/lang/Object;Ljava/lang/Object;Landroidx/compose/ui/input/pointer/PointerInputEventHandler;I)Landroidx/compose/ui/input/pointer/SuspendPointerInputElement;")
    public NavActionFactory5(Object key1, Object key2, androidx.compose.ui.input.pointer.PointerInputEventHandler handler, int mask) {
    }

    public androidx.compose.ui.Modifier.Node create() { throw null; }

    public void update(androidx.compose.ui.Modifier.Node node) { throw null; }

    public app.ui.modifier.Modifier then(androidx.compose.ui.Modifier other) { throw null; }

    public int hashCode() { throw null; }

    public boolean equals(Object other) { throw null; }
}
