package V5;

import remap.Real;

/**
 * Name map: kotlin.text.StringsKt (R8 merged its parts and named the kept functions in
 * alphabetical order; Z and u have their arguments swapped).
 */
@Real("kotlin.text.StringsKt")
public final class q_2 {
    private q_2() { }

    @Real("isBlank") public static boolean E(CharSequence text) { throw null; }

    @Real("trim") public static CharSequence c0(CharSequence text) { throw null; }

    @Real("first") public static char x(CharSequence text) { throw null; }

    @Real("contains") public static boolean q(CharSequence text, CharSequence other, boolean ignoreCase) { throw null; }

    @Real(value = "indexOf$default", desc = "(Ljava/lang/CharSequence;CIZILjava/lang/Object;)I")
    public static int B(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) { throw null; }

    @Real("regionMatchesImpl")
    public static boolean J(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) { throw null; }

    @Real(value = "take", desc = "(Ljava/lang/String;I)Ljava/lang/String;", args = "1,0")
    public static String Z(int n, String text) { throw null; }

    @Real(value = "dropLast", desc = "(Ljava/lang/String;I)Ljava/lang/String;", args = "1,0")
    public static String u(int n, String text) { throw null; }

    @Real("toList") public static java.util.List<Character> b0(CharSequence text) { throw null; }
}
