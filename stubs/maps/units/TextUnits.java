package units;

import remap.Real;

/** Name map: androidx.compose.ui.unit.TextUnitKt (sp values are packed longs). */
@Real("androidx.compose.ui.unit.TextUnitKt")
public final class TextUnits {
    @Real("getSp") public static long sp(int value) { throw null; }
    @Real("getSp") public static long sp(float value) { throw null; }
    @Real("getSp") public static long sp(double value) { throw null; }
}
