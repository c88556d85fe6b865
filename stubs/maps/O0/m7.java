package O0;

import remap.Real;

/** Name map: androidx.compose.material3.TypographyKt. */
@Real("androidx.compose.material3.TypographyKt")
public final class m7 {
    /** LocalTypography. */
    @Real("getLocalTypography") public static S0.k1_2 a;
}
