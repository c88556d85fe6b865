package k1;

import remap.Real;

/** Name map: androidx.compose.ui.draw.CacheDrawScope (drawWithCache's receiver). */
@Real("androidx.compose.ui.draw.CacheDrawScope")
public final class d_2 {
    /** cacheParams, read for its size. */
    @Real("getCacheParams$ui") public DrawCacheParams a;
    @Real("onDrawWithContent") public androidx.compose.ui.draw.DrawResult b(kotlin.jvm.functions.Function1<? super androidx.compose.ui.graphics.drawscope.ContentDrawScope, kotlin.Unit> block) { throw null; }
    /** The selection handle's image of the given radius, drawn into this scope's cache. */
    @Real(value = "createHandleImage", owner = "androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt")
    public static androidx.compose.ui.graphics.ImageBitmap e(d_2 scope, float radius) { throw null; }
}
