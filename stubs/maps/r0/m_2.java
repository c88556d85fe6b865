package r0;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScopeImpl (an object). */
@Real("androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScopeImpl")
public abstract class m_2 implements androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope {
    @Real("INSTANCE") public static m_2 a;
}
