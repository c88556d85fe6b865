package app.text.font;

import remap.Real;

/** Name map: androidx.compose.ui.text.font.FontWeight.Companion; the fields stand for its getters. */
@Real("androidx.compose.ui.text.font.FontWeight$Companion")
public final class FontWeights {
    @Real("getBold") public static font.FontWeight bold;
    @Real("getMedium") public static font.FontWeight medium;
    @Real("getSemiBold") public static font.FontWeight semiBold;
}
