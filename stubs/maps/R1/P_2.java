package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.TextStyle. */
@Real("androidx.compose.ui.text.TextStyle")
public final class P_2 extends androidx.compose.ui.text.TextStyle {
}
