package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.MutableIntState. */
@Real("androidx.compose.runtime.MutableIntState")
public interface IntSelectionState extends androidx.compose.runtime.MutableIntState {
}
