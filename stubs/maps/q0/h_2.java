package q0;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.LazyListScope. */
@Real("androidx.compose.foundation.lazy.LazyListScope")
public interface h_2 extends androidx.compose.foundation.lazy.LazyListScope {
    /** item(key, contentType, content) with defaults: R8 dropped the contentType that every call left at its default (the mask covers it). */
    @Real(value = "item$default", args = "0,1,-1,2,3,-1",
            desc = "(Landroidx/compose/foundation/lazy/LazyListScope;Ljava/lang/Object;Ljava/lang/Object;Lkotlin/jvm/functions/Function3;ILjava/lang/Object;)V")
    static void r(androidx.compose.foundation.lazy.LazyListScope scope, Object key, kotlin.jvm.functions.Function3 content, int mask) { throw null; }
    /** items(count, key, contentType, itemContent). */
    @Real("items") void s(int count, kotlin.jvm.functions.Function1 key, kotlin.jvm.functions.Function1 contentType,
            kotlin.jvm.functions.Function4 itemContent);
}
