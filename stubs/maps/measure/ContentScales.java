package measure;

import remap.Real;

/** Name map: androidx.compose.ui.layout.ContentScale.Companion (static fields stand for its getters; R8's names of Crop differ by caller). */
@Real("androidx.compose.ui.layout.ContentScale$Companion")
public final class ContentScales {
    @Real("getCrop") public static androidx.compose.ui.layout.ContentScale Crop;
    @Real("getCrop") public static androidx.compose.ui.layout.ContentScale standard;
}
