package font;

import remap.Real;

/**
 * Name map: androidx.compose.ui.text.font.FontWeight (it extends the javac-only copy in stubs/javac; the
 * other made-up FontWeight names extend this one, so that each fits where it is wanted). The fields
 * stand for the getters of FontWeight.Companion; f and g are R8's names (W600, W700).
 */
@Real("androidx.compose.ui.text.font.FontWeight")
public class FontWeight extends androidx.compose.ui.text.font.FontWeight {
    @Real(value = "getMedium", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight MEDIUM;
    @Real(value = "getBold", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight strong;
    @Real(value = "getBold", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight Bold;
    @Real(value = "getW600", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight f;
    @Real(value = "getW700", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight g;
}
