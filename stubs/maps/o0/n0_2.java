package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.LayoutWeightElement (what Modifier.weight adds). */
@Real("androidx.compose.foundation.layout.LayoutWeightElement")
public class n0_2 extends androidx.compose.ui.node.ModifierNodeElement implements g1.r_2 {
    public n0_2(float weight, boolean fill) {
    }

    public androidx.compose.ui.Modifier.Node create() { throw null; }

    public void update(androidx.compose.ui.Modifier.Node node) { throw null; }

    /** Modifier.then, as app.modifier.Modifier (which g1.r_2 extends) declares it. */
    public app.ui.modifier.Modifier then(androidx.compose.ui.Modifier other) { throw null; }

    public int hashCode() { throw null; }

    public boolean equals(Object other) { throw null; }
}
