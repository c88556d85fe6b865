package text;

import remap.Real;

/** Name map: kotlin.text.StringsKt (R8 merged its parts). */
@Real("kotlin.text.StringsKt")
public final class IntParser {
    private IntParser() { }

    @Real("toIntOrNull") public static Integer parseIntOrNull(String text) { throw null; }
}
