/*
 * Every body here throws, while the real element creates and updates its node.
 */
package O0;

import remap.Real;

/** Name map: androidx.compose.material3.MinimumInteractiveModifier (what Modifier.minimumInteractiveComponentSize adds). */
@Real("androidx.compose.material3.MinimumInteractiveModifier")
public final class n3_2 extends androidx.compose.ui.node.ModifierNodeElement implements g1.r_2 {
    @Real("INSTANCE") public static n3_2 a;

    private n3_2() { }

    public androidx.compose.ui.Modifier.Node create() { throw null; }

    public void update(androidx.compose.ui.Modifier.Node node) { throw null; }

    public app.ui.modifier.Modifier then(androidx.compose.ui.Modifier other) { throw null; }

    public int hashCode() { throw null; }

    public boolean equals(Object other) { throw null; }
}
