package q0;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.LazyItemScope. */
@Real("androidx.compose.foundation.lazy.LazyItemScope")
public interface d_2 extends androidx.compose.foundation.lazy.LazyItemScope {
}
