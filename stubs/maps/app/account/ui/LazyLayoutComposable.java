/*
 * Stub whose render throws NullPointerException instead of composing the grid that
 * LazyVerticalStaggeredGrid draws.
 */
package app.account.ui;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt's LazyVerticalStaggeredGrid in its compiled form ($changed, $changed1, $default). */
@Real("androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt")
public final class LazyLayoutComposable {
    private LazyLayoutComposable() { }

    @Real("LazyVerticalStaggeredGrid-6qCrX9Q") public static void render(androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells columns,
            androidx.compose.ui.Modifier modifier, layout.measure.FriendStatusCache state,
            androidx.compose.foundation.layout.PaddingValues contentPadding, boolean reverseLayout, float verticalItemSpacing,
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) { throw null; }
}
