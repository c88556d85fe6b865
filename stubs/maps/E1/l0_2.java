package E1;

import remap.Real;

/** Name map: androidx.compose.ui.layout.Placeable. */
@Real("androidx.compose.ui.layout.Placeable")
public abstract class l0_2 extends androidx.compose.ui.layout.Placeable {
}
