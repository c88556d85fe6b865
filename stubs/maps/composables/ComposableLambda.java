package composables;

import remap.Real;

/** Name map: androidx.compose.runtime.internal.ComposableLambda. */
@Real("androidx.compose.runtime.internal.ComposableLambda")
public interface ComposableLambda extends androidx.compose.runtime.internal.ComposableLambda {
}
