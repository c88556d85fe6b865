package app.ui3;

import remap.Real;

/**
 * Name map: androidx.compose.ui.platform.DelegatingSoftwareKeyboardController, the platform's keyboard
 * controller that ReleaseAfterDelayCoroutine casts its CancelHandle (SoftwareKeyboardController) to;
 * b() is hide(), read from the focus being cleared beside it (as CancelHandle's cancel()).
 */
@Real("androidx.compose.ui.platform.DelegatingSoftwareKeyboardController")
public abstract class SelectionHandleImpl implements androidx.compose.ui.platform.SoftwareKeyboardController {
    @Real("hide") public final void b() { throw null; }
}
