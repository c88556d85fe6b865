package app.layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.PaddingValues (layout/measure's grid content padding). */
@Real("androidx.compose.foundation.layout.PaddingValues")
public interface LayoutState extends androidx.compose.foundation.layout.PaddingValues {
}
