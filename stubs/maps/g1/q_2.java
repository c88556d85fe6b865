package g1;

import remap.Real;

/** Name map: androidx.compose.ui.Modifier.Node. */
@Real("androidx.compose.ui.Modifier$Node")
public abstract class q_2 extends androidx.compose.ui.Modifier.Node {
}
