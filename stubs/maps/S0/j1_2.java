package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.State. */
@Real("androidx.compose.runtime.State")
public interface j1_2<T> extends androidx.compose.runtime.State<T> {
}
