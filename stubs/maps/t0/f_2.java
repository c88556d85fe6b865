package t0;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl (an object). */
@Real("androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl")
public abstract class f_2 implements androidx.compose.foundation.lazy.grid.LazyGridItemScope {
    @Real("INSTANCE") public static f_2 a;
}
