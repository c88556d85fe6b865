package lazylist;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.LazyItemScope. */
@Real("androidx.compose.foundation.lazy.LazyItemScope")
public interface LazyItemScope extends androidx.compose.foundation.lazy.LazyItemScope {
}
