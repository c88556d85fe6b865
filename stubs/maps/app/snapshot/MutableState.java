package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.MutableState. */
@Real("androidx.compose.runtime.MutableState")
public interface MutableState extends androidx.compose.runtime.MutableState, ReadableState {
}
