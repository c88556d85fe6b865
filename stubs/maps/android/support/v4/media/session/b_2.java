package android.support.v4.media.session;

import remap.Real;

/**
 * Name map: foundation's VerticalPager as app/video/VideoComposables.kt calls it (state, modifier, contentPadding,
 * pageSize, beyondViewportPageCount, pageSpacing, alignment, flingBehavior, userScrollEnabled, reverseLayout, key,
 * nestedScrollConnection, snapPosition, overscrollEffect, pageContent, composer, changed, changed1): the defaults mask
 * that R8 dropped is put back by the forward u0.PagerForwards.
 */
@Real("androidx.compose.foundation.pager.PagerKt")
public final class b_2 {
    private b_2() { }

    @Real(value = "verticalPager", owner = "u0.PagerForwards")
    public static void b(u0.H_2 state, androidx.compose.ui.Modifier modifier, Object contentPadding, Object pageSize,
            int beyondViewportPageCount, float pageSpacing, Object alignment, Object flingBehavior, boolean userScrollEnabled,
            boolean reverseLayout, kotlin.jvm.functions.Function1 key, Object nestedScrollConnection, Object snapPosition,
            Object overscrollEffect, kotlin.jvm.functions.Function4 pageContent, androidx.compose.runtime.Composer composer,
            int changed, int changed1) { throw null; }

    /** The same call's HorizontalPager (app/ui3/ActionButtonContent.kt's promotion banner), with its defaults mask. */
    @Real(value = "horizontalPager", owner = "u0.PagerForwards")
    public static void a(u0.H_2 state, androidx.compose.ui.Modifier modifier, Object contentPadding, Object pageSize,
            int beyondViewportPageCount, float pageSpacing, Object alignment, Object flingBehavior, boolean userScrollEnabled,
            boolean reverseLayout, kotlin.jvm.functions.Function1 key, Object nestedScrollConnection, Object snapPosition,
            Object overscrollEffect, kotlin.jvm.functions.Function4 pageContent, androidx.compose.runtime.Composer composer,
            int changed, int changed1, int defaults) { throw null; }
}
