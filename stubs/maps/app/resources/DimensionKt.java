package app.resources;

import remap.Real;

/** Name map: androidx.compose.ui.unit.TextUnitKt (font sizes: TextUnits are longs). dp is sp. */
@Real("androidx.compose.ui.unit.TextUnitKt")
public final class DimensionKt {
    @Real("getSp") public static long dp(int value) { throw null; }
    @Real("getSp") public static long dp(float value) { throw null; }
}
