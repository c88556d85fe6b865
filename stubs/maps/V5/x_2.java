package V5;

import remap.Real;

/** Name map: kotlin.text.StringsKt (R8 merged its parts). */
@Real("kotlin.text.StringsKt")
public final class x_2 {
    private x_2() { }

    @Real("replace") public static String j(String text, String oldValue, String newValue, boolean ignoreCase) { throw null; }

    @Real("startsWith") public static boolean m(String text, String prefix, boolean ignoreCase) { throw null; }

    @Real("toIntOrNull") public static Integer o(String text) { throw null; }

    @Real("toLongOrNull") public static Long p(String text) { throw null; }
}
