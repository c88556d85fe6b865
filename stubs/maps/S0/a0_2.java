package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.DerivedState (what derivedStateOf returns). */
@Real("androidx.compose.runtime.DerivedState")
public interface a0_2 extends androidx.compose.runtime.DerivedState<Object>, j1_2<Object> {
}
