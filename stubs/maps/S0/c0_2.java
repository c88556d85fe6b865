package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.MutableState. */
@Real("androidx.compose.runtime.MutableState")
public interface c0_2<T> extends androidx.compose.runtime.MutableState<T>, j1_2<T> {
}
