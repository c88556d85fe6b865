package l1;

import remap.Real;

/** Name map: androidx.compose.ui.focus.FocusManager. */
@Real("androidx.compose.ui.focus.FocusManager")
public interface l_2 extends androidx.compose.ui.focus.FocusManager {
    /** clearFocus() with its default (force = false): the real $default takes (force, mask, marker) after it. */
    @Real(value = "clearFocus$default", desc = "(Landroidx/compose/ui/focus/FocusManager;ZILjava/lang/Object;)V")
    static void a(androidx.compose.ui.focus.FocusManager focusManager) { throw null; }
}
