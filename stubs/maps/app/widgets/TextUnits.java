package app.widgets;

import remap.Real;

/** Name map: androidx.compose.ui.unit.TextUnitKt (sp values are packed longs), as TransferScreen names it. */
@Real("androidx.compose.ui.unit.TextUnitKt")
public final class TextUnits {
    @Real("getSp") public static long getSizeSp(int value) { throw null; }
}
