package app.util;

import remap.Real;

/**
 * Name map: the string checks that app.ui2.CaptchaUtils calls, of two library classes:
 * isEmptyText is TextUtils.isEmpty, trim is Kotlin's CharSequence.trim().
 */
public final class StringUtils {
    @Real(value = "isEmpty", owner = "android.text.TextUtils") public static boolean isEmptyText(CharSequence text) { throw null; }
    @Real(value = "trim", owner = "kotlin.text.StringsKt") public static CharSequence trim(CharSequence text) { throw null; }
}
