package runtime;

import remap.Real;

/** Name map: androidx.compose.runtime.MutableState. */
@Real("androidx.compose.runtime.MutableState")
public interface MutableValue extends androidx.compose.runtime.MutableState {
}
