package layout.measure;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState (final: no members are named here). */
@Real("androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState")
public final class FriendStatusCache {
    private FriendStatusCache() { }
}
