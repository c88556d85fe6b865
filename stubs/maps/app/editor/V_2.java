package app.editor;

import remap.Real;

/** Name map: androidx.compose.foundation.text.LegacyTextFieldState (the text field's state that InputEventHandler 15/16 reads); the field stands for its getter. */
@Real("androidx.compose.foundation.text.LegacyTextFieldState")
public final class V_2 {
    @Real("getKeyboardController") public H1.W0_2 c;

    @Real("getHandleState") public J_2 a() { throw null; }
}
