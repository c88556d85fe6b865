package app.ui;

import remap.Real;

/** Name map: androidx.core.util.Preconditions's checkState with its arguments swapped (app/ui/JobDetailUi.kt). */
@Real("androidx.core.util.Preconditions")
public final class Checks {
    private Checks() { }

    @Real(value = "checkState", desc = "(ZLjava/lang/String;)V", args = "1,0")
    public static void checkState(String message, boolean expression) { throw null; }
}
