package app.ui3;

import remap.Real;

/**
 * Name map: androidx.compose.ui.focus.FocusManager (ReleaseAfterDelayCoroutine's focus manager, as l1.l_2);
 * a(focusManager) is clearFocus() with its default (force = false).
 */
@Real("androidx.compose.ui.focus.FocusManager")
public interface ExtraModifier extends androidx.compose.ui.focus.FocusManager {
    @Real(value = "clearFocus$default", desc = "(Landroidx/compose/ui/focus/FocusManager;ZILjava/lang/Object;)V")
    static void a(androidx.compose.ui.focus.FocusManager focusManager) { throw null; }
}
