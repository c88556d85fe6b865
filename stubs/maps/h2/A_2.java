package h2;

import remap.Real;

/** Name map: androidx.compose.ui.window.PopupPositionProvider. */
@Real("androidx.compose.ui.window.PopupPositionProvider")
public interface A_2 {
    @Real("calculatePosition-llwVHH4") long x(d2.k anchorBounds, long windowSize, d2.m_2 layoutDirection, long popupContentSize);
}
