package E1;

import remap.Real;

/** Name map: androidx.compose.ui.layout.Measurable. */
@Real("androidx.compose.ui.layout.Measurable")
public interface U_2 extends androidx.compose.ui.layout.Measurable {
}
