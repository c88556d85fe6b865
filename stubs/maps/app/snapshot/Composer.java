package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.Composer. */
@Real("androidx.compose.runtime.Composer")
public interface Composer extends androidx.compose.runtime.Composer {
}
