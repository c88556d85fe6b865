package r0;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.grid.LazyGridScope. */
@Real("androidx.compose.foundation.lazy.grid.LazyGridScope")
public interface k extends androidx.compose.foundation.lazy.grid.LazyGridScope {
    /** items(count, key, span, contentType, itemContent). */
    @Real("items") void s(int count, kotlin.jvm.functions.Function1 key, kotlin.jvm.functions.Function2 span,
            kotlin.jvm.functions.Function1 contentType, kotlin.jvm.functions.Function4 itemContent);
}
