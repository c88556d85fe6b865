package q0;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.LazyListScope. */
@Real("androidx.compose.foundation.lazy.LazyListScope")
public interface h_2 extends androidx.compose.foundation.lazy.LazyListScope {
}
