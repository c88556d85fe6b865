package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.LayoutWeightElement (what Modifier.weight adds). */
@Real("androidx.compose.foundation.layout.LayoutWeightElement")
public abstract class n0_2 implements androidx.compose.ui.Modifier {
    public n0_2(float weight, boolean fill) {
    }
}
