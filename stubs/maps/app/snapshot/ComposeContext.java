package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.Composer. */
@Real("androidx.compose.runtime.Composer")
public interface ComposeContext extends app.snapshot.Composer {
}
