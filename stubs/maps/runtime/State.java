package runtime;

import remap.Real;

/** Name map: androidx.compose.runtime.State. */
@Real("androidx.compose.runtime.State")
public interface State extends androidx.compose.runtime.State {
}
