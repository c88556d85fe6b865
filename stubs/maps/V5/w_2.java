package V5;

import remap.Real;

/** Name map: kotlin.text.StringsKt (R8 merged its parts). */
@Real("kotlin.text.StringsKt")
public final class w_2 {
    private w_2() { }

    @Real("toDoubleOrNull") public static Double d(String text) { throw null; }
}
