package J0;

import remap.Real;

/** Name map: androidx.compose.foundation.text.selection.TextFieldSelectionManager (the back key's deselect, InputEventHandler 15). */
@Real("androidx.compose.foundation.text.selection.TextFieldSelectionManager")
public final class o0_2 {
    @Real("deselect-_kEHs6E$foundation")
    public void g(androidx.compose.ui.geometry.Offset position) { throw null; }
}
