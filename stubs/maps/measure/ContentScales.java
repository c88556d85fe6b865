package measure;

import remap.Real;

/** Name map: androidx.compose.ui.layout.ContentScale.Companion (the static field stands for its getter). */
@Real("androidx.compose.ui.layout.ContentScale$Companion")
public final class ContentScales {
    @Real("getCrop") public static androidx.compose.ui.layout.ContentScale standard;
}
