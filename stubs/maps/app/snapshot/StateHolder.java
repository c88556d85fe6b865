package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.snapshots.StateObject. */
@Real("androidx.compose.runtime.snapshots.StateObject")
public interface StateHolder extends androidx.compose.runtime.snapshots.StateObject {
}
