package app.util;

import remap.Real;

/**
 * Name map: the string checks that app.ui2.CaptchaUtils calls, of two library classes:
 * isEmptyText is TextUtils.isEmpty, trim is Kotlin's CharSequence.trim(); and app.ui3.FieldUpdater's
 * truncate(max, text), Kotlin's text.take(max) with the arguments swapped.
 */
public final class StringUtils {
    @Real(value = "isEmpty", owner = "android.text.TextUtils") public static boolean isEmptyText(CharSequence text) { throw null; }
    @Real(value = "isEmpty", owner = "android.text.TextUtils") public static boolean isEmpty(CharSequence text) { throw null; }
    @Real(value = "take", owner = "kotlin.text.StringsKt", args = "1,0", desc = "(Ljava/lang/String;I)Ljava/lang/String;")
    public static String truncate(int max, String text) { throw null; }
    @Real(value = "trim", owner = "kotlin.text.StringsKt") public static CharSequence trim(CharSequence text) { throw null; }
}
