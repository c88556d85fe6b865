package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.ColumnMeasurePolicy. */
@Real("androidx.compose.foundation.layout.ColumnMeasurePolicy")
public abstract class D_2 implements E1.V_2 {
}
