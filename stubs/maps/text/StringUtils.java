package text;

import remap.Real;

/**
 * Name map: string statics that R8 merged into one class: kotlin.text.StringsKt's contains and
 * indexOf$default (the trailing int is the mask) and android.text.TextUtils.isEmpty.
 */
@Real("kotlin.text.StringsKt")
public final class StringUtils {
    @Real("contains") public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) { throw null; }
    @Real(value = "indexOf$default", desc = "(Ljava/lang/CharSequence;Ljava/lang/String;IZILjava/lang/Object;)I")
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) { throw null; }
    @Real(value = "indexOf$default", desc = "(Ljava/lang/CharSequence;CIZILjava/lang/Object;)I")
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaults) { throw null; }
    @Real(value = "isEmpty", owner = "android.text.TextUtils") public static boolean isEmpty(CharSequence text) { throw null; }
}
