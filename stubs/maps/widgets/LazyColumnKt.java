package widgets;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.LazyDslKt's LazyColumn in its compiled form ($changed, $default). */
@Real("androidx.compose.foundation.lazy.LazyDslKt")
public final class LazyColumnKt {
    private LazyColumnKt() { }

    @Real("LazyColumn") public static void lazyColumn(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding, boolean reverseLayout,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, androidx.compose.ui.Alignment.Horizontal horizontalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
