package E1;

import remap.Real;

/** Name map: androidx.compose.ui.layout.MeasurePolicy. */
@Real("androidx.compose.ui.layout.MeasurePolicy")
public interface V_2 extends androidx.compose.ui.layout.MeasurePolicy {
}
