package u0;

import remap.Real;

/** Name map: androidx.compose.foundation.pager.PagerState. */
@Real("androidx.compose.foundation.pager.PagerState")
public abstract class H_2 extends androidx.compose.foundation.pager.PagerState {
    H_2() {
        super();
    }
}
