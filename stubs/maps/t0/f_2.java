package t0;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScopeImpl (an object; t0 is the staggered grid). */
@Real("androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScopeImpl")
public abstract class f_2 implements androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope {
    @Real("INSTANCE") public static f_2 a;
}
