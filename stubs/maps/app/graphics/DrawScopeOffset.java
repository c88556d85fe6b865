package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.geometry.Offset (the boxed value, as app/address/StateSetterLambda's last kind casts it). */
@Real("androidx.compose.ui.geometry.Offset")
public final class DrawScopeOffset {
    private DrawScopeOffset() { throw null; }
}
