/*
 * Both only throw NullPointerException instead of running Kotlin's text checks.
 */
package strings;

import remap.Real;

/** Name map: kotlin.text.StringsKt's isBlank and contains(other, ignoreCase). */
@Real("kotlin.text.StringsKt")
public final class StringUtils {
    @Real("isBlank") public static boolean isBlank(CharSequence text) { throw null; }
    @Real("contains") public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) { throw null; }
}
