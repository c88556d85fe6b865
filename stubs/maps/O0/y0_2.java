package O0;

import remap.Real;

/**
 * Name map: androidx.compose.material3.ColorScheme; its colour fields are read through their getters.
 * R8 named the fields in the constructor's order (primary a, ..., surface p, onSurface q,
 * onSurfaceVariant s, error w), which fits how the files use them (icon tint q, secondary text s).
 */
@Real("androidx.compose.material3.ColorScheme")
public abstract class y0_2 {
    @Real("getPrimary-0d7_KjU") public long a;

    @Real("getSurface-0d7_KjU") public long p;

    @Real("getOnSurface-0d7_KjU") public long q;

    @Real("getOnSurfaceVariant-0d7_KjU") public long s;

    @Real("getError-0d7_KjU") public long w;
}
