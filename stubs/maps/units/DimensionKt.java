package units;

import remap.Real;

/** Name map: androidx.compose.ui.unit.TextUnitKt (font sizes: TextUnits are longs). toSp is sp. */
@Real("androidx.compose.ui.unit.TextUnitKt")
public final class DimensionKt {
    @Real("getSp") public static long toSp(int value) { throw null; }
    @Real("getSp") public static long toSp(float value) { throw null; }
}
