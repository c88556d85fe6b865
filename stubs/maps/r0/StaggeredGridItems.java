package r0;

import remap.Real;

/**
 * Name map: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope, for app/ui2/ListContentBuilder's
 * staggered lists, whose item content is a ComposableLambdaImpl (a1.e_2) that Kotlin takes only as a Function4.
 */
@Real("androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope")
public interface StaggeredGridItems extends androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope {
    /** items(count, key, contentType, span, itemContent). */
    @Real("items") void s(int count, kotlin.jvm.functions.Function1 key, kotlin.jvm.functions.Function1 contentType,
            kotlin.jvm.functions.Function1 span, kotlin.jvm.functions.Function4 itemContent);
}
