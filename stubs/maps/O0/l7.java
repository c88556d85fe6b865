package O0;

import remap.Real;

/**
 * Name map: androidx.compose.material3.Typography; its styles are read through their getters. R8 named the fields in
 * the constructor's order (displayLarge a, ..., titleLarge g, bodyLarge j, bodySmall l, labelLarge m, labelSmall o),
 * which fits how the files use them (the order page's title g, its empty-address hint l).
 */
@Real("androidx.compose.material3.Typography")
public final class l7 {
    @Real("getTitleLarge") public R1.P_2 g;

    @Real("getBodyLarge") public R1.P_2 j;

    @Real("getBodySmall") public R1.P_2 l;

    @Real("getLabelLarge") public R1.P_2 m;

    @Real("getLabelSmall") public R1.P_2 o;
}
