package font;

import remap.Real;

/**
 * Name map: androidx.compose.ui.text.font.FontWeight (final, so the declaration stands alone; the
 * other made-up FontWeight names extend this one, so that each fits where it is wanted). The fields
 * stand for the getters of FontWeight.Companion; f and g are R8's names (W600, W700).
 */
@Real("androidx.compose.ui.text.font.FontWeight")
public class FontWeight {
    @Real(value = "getMedium", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight MEDIUM;
    @Real(value = "getBold", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight strong;
    @Real(value = "getBold", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight Bold;
    @Real(value = "getW600", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight f;
    @Real(value = "getW700", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight g;
}
