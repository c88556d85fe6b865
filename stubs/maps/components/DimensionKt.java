package components;

import remap.Real;

/** Name map: androidx.compose.ui.unit.TextUnitKt (font sizes: TextUnits are longs). */
@Real("androidx.compose.ui.unit.TextUnitKt")
public final class DimensionKt {
    @Real("getSp") public static long sp(int value) { throw null; }
    @Real("getSp") public static long sp(float value) { throw null; }
}
