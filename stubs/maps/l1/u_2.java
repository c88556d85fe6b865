package l1;

import remap.Real;

/**
 * Name map: androidx.compose.ui.focus.FocusRequester. The files' static a(requester) is R8's static
 * form of the instance method requestFocus().
 */
@Real("androidx.compose.ui.focus.FocusRequester")
public final class u_2 extends androidx.compose.ui.focus.FocusRequester {
    public u_2() { throw null; }

    /** For remap.UiOutlines: FocusRequester.requestFocus-3ESFkO8$default. */
    @Real("requestFocus-3ESFkO8$default")
    public static boolean requestFocus$default(androidx.compose.ui.focus.FocusRequester requester, int focusDirection, int mask, Object marker) { throw null; }

    @Real(value = "requestFocus", owner = "remap.UiOutlines") public static void a(androidx.compose.ui.focus.FocusRequester requester) { throw null; }
}
