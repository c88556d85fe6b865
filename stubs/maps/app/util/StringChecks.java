package app.util;

import remap.Real;

/** Name map: kotlin.text.StringsKt's isBlank under a made-up name (app/ui3/JobPostSubmitAction.kt). */
@Real("kotlin.text.StringsKt")
public final class StringChecks {
    @Real("isBlank") public static boolean isBlank(CharSequence text) { throw null; }
}
