package o0;

import remap.Real;

/** Name map: the type of SizeKt's shared fill modifiers (FillElement, not public), seen as ModifierNodeElement. */
@Real("androidx.compose.ui.node.ModifierNodeElement")
public abstract class N_2 extends androidx.compose.ui.node.ModifierNodeElement implements g1.r_2 {
}
