package u0;

import remap.Real;

/** Name map: androidx.compose.foundation.pager.PagerStateKt. */
@Real("androidx.compose.foundation.pager.PagerStateKt")
public final class L_2 {
    /** rememberPagerState(initialPage, initialPageOffsetFraction, pageCount); the callers' mask covers the dropped fraction. */
    @Real(value = "rememberPagerState", args = "0,-1,1,2,3,4",
            desc = "(IFLkotlin/jvm/functions/Function0;Landroidx/compose/runtime/Composer;II)Landroidx/compose/foundation/pager/PagerState;")
    public static H_2 b(int initialPage, kotlin.jvm.functions.Function0 pageCount,
            androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
