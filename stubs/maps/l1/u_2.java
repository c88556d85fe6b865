package l1;

import remap.Real;

/**
 * Name map: androidx.compose.ui.focus.FocusRequester. The files' static a(requester) is R8's static
 * form of the instance method requestFocus(), which the remap can't express; it is not declared.
 */
@Real("androidx.compose.ui.focus.FocusRequester")
public final class u_2 {
    public u_2() { throw null; }
}
