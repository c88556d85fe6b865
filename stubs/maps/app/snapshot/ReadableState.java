package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.State. */
@Real("androidx.compose.runtime.State")
public interface ReadableState extends androidx.compose.runtime.State {
}
