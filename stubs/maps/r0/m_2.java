package r0;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl (an object; r0 holds the lazy grid, as r0.k). */
@Real("androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl")
public abstract class m_2 implements androidx.compose.foundation.lazy.grid.LazyGridItemScope {
    @Real("INSTANCE") public static m_2 a;
}
