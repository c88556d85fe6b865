package q0;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.LazyListState. */
@Real("androidx.compose.foundation.lazy.LazyListState")
public abstract class y_2 implements androidx.compose.foundation.gestures.ScrollableState {
}
