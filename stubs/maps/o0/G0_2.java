package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.RowMeasurePolicy. */
@Real("androidx.compose.foundation.layout.RowMeasurePolicy")
public abstract class G0_2 implements E1.V_2 {
}
