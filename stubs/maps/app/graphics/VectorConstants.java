package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.VectorKt; the fields stand for its getters. */
@Real("androidx.compose.ui.graphics.vector.VectorKt")
public final class VectorConstants {
    @Real("getDefaultFillType") public static int DEFAULT;
    @Real("getDefaultFillType") public static int DEFAULT_FILL_TYPE;
    @Real("getDefaultFillType") public static int defaultFillType;
    /**
     * Stays 0 here, though Compose gives BlendMode.SrcIn.
     */
    @Real("getDefaultTintBlendMode") public static int DefaultTintBlendMode;
}
