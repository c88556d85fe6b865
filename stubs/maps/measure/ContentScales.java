package measure;

import remap.Real;

/** Name map: androidx.compose.ui.layout.ContentScale.Companion (static fields stand for its getters). */
@Real("androidx.compose.ui.layout.ContentScale$Companion")
public final class ContentScales {
    @Real("getCrop") public static androidx.compose.ui.layout.ContentScale Crop;
}
