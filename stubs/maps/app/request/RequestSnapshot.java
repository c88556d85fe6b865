package app.request;

import remap.Real;

/** Name map: androidx.compose.foundation.OverscrollEffect (layout/measure's grid overscroll). */
@Real("androidx.compose.foundation.OverscrollEffect")
public interface RequestSnapshot extends androidx.compose.foundation.OverscrollEffect {
}
